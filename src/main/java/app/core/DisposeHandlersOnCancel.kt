/*
 * A handler that, when invoked with any cause, including null, disposes the handle of every
 * AwaitAllHandler in its array, in array order.
 */
package app.core

class DisposeHandlersOnCancel(
    awaitAll: AwaitAllState,
    private val handlers: Array<AwaitAllHandler>,
) : AbstractHandler() {
    override fun invoke(cause: Throwable?) {
        disposeHandlers()
    }

    fun disposeHandlers(): Unit =
        handlers.forEach { it.handle.dispose() }

    override fun toString(): String =
        "DisposeHandlersOnCancel[$handlers]"
}
