package app.core

/**
 * Collects [upstream] into the collector and passes the exception reported while doing so, if any,
 * to [exceptionHandler].
 */
internal class CatchingFlow<T>(private val upstream: Source<T>, private val exceptionHandler: FlowTransform3<T>) : Source<T> {

    override suspend fun collect(collector: Emitter2<T>) {
        // The handler gets the same collector, so it can still emit after upstream fails.
        val exception = upstream.collectCatching(collector)
        if (exception != null) {
            exceptionHandler(collector, exception)
        }
    }
}
