/*
 * Suspending block that takes the output channel from a ChannelBridge. Based on the mode, it runs
 * delayed or periodic polling from PollOps with the initial delay and the interval. Any other mode
 * does nothing.
 */
package app.core

internal class TimedPollCoroutine(
    private val mode: PollMode,
    private val initialDelay: Long,
    private val interval: Long
) : suspend (ChannelBridge) -> Unit {
    override suspend fun invoke(scope: ChannelBridge) {
        val channel = scope.getOutputChannel()

        when (mode) {
            PollMode.Delayed -> PollOps.pollDelayed(initialDelay, interval, channel)
            PollMode.Periodic -> PollOps.pollTimed(initialDelay, interval, channel)
            else -> {}
        }
    }
}
