package app.core

import kotlin.SinceKotlin
import kotlin.coroutines.startCoroutine

@SinceKotlin("1.3")
@Throws(InterruptedException::class)
fun runSuspending(block: suspend () -> Unit) {
    // Blocks the calling thread until block finishes.
    val cont = BlockingContinuation()
    block.startCoroutine(cont)
    // Waits for the coroutine to complete.
    cont.blockingAwait()
}
