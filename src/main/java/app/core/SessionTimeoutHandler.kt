/*
 * Tick callback that sends NullMarker to the owner's lock events whenever their current value is
 * not InactiveMarker.
 */
package app.core

class SessionTimeoutHandler internal constructor(private val owner: SessionActivity) : Function1<Long?, Unit> {
    override fun invoke(p1: Long?) {
        checkTimeout(p1)
    }

    fun checkTimeout(tick: Long?) {
        if (SessionActivity.lockEvents(owner).currentValue() != InactiveMarker) {
            SessionActivity.lockEvents(owner).send(NullMarker)
        }
    }
}
