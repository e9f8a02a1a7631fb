/*
 * When run, passes the pending value to the callback through Dispatcher, but only if it is ready.
 */
package app.core

class PendingRunnable(
    private val pending: PendingValue,
    private val callback: Function1<Any?, Any?>
) : Runnable {

    override fun run() {
        if (pending.isReady())
            Dispatcher.dispatch(callback, pending.value())
    }
}
