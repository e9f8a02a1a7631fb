package app.core

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] in a new coroutine and blocks the current thread until it completes.
 *
 * When [context] has no [ContinuationInterceptor], the coroutine runs on the event loop of the current thread.
 *
 * @param context the context of the coroutine. The default value is an event loop on the current thread.
 * @param block the coroutine code.
 */
@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    // Without an interceptor, the block runs on this thread's event loop, which is created if
    // absent.
    if (contextInterceptor == null) {
        // create or use private event loop if no dispatcher is specified
        eventLoop = ThreadLocalEventLoop.eventLoop
        // The event loop is added to the context so that it becomes the coroutine's dispatcher.
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // use the interceptor if it is an event loop that should be processed from the context,
        // otherwise take an existing thread-local event loop if present (but don't create one)
        eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.shouldBeProcessedFromContext() }
            ?: ThreadLocalEventLoop.currentOrNull()
        // The given interceptor stays the dispatcher, so the event loop is only driven while this
        // thread waits.
        newContext = GlobalScope.newCoroutineContext(context)
    }
    // The current thread is passed so that joinBlocking blocks it until the coroutine finishes.
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking()
}
