package app.core

@Throws(InterruptedException::class)
internal fun <E> MutexHolder<in E>.sendBlocking(element: E) {
    // Tries a non-suspending offer first; the thread blocks in runBlocking only when that fails.
    if (offer(element)) return
    runBlocking {
        send(element)
    }
}
