/*
 * Works as a cancellation callback: invoking it with an optional cause cancels the held receiver
 * through SuspendFunctions.cancelChannel.
 */
package app.core

class ChannelCanceller(private val scope: ChannelReceiver<*>) : (Throwable?) -> Unit {

    override operator fun invoke(p1: Throwable?) {
        cancel(p1)
    }

    fun cancel(e: Throwable?) {
        SuspendFunctions.cancelChannel(scope, e)
    }
}
