/*
 * When the result is false, cancels the pending item, removes the activity from ActivityTracker
 * and finishes it; a true result does nothing.
 */
package app.core

class FinishOnFailure(private val pending: PendingItem, val activity: SessionActivity) : Function1<Boolean,Unit> {

    fun onResult(b: Boolean) {
        if (!b) {
            pending.cancel()
            ActivityTracker.remove(activity)
            activity.finish()
        }
    }

    override fun invoke(b: Boolean) = onResult(b)
}
