/*
 * Wraps a function and an Activity so that running the Runnable applies the function to that
 * Activity.
 */
package app.core

import android.app.Activity

class ActivityRunnable internal constructor(
    private val activity: (Activity) -> Unit,
    private val ctx: Activity
) : Runnable {
    override fun run() {
        activity(ctx)
    }
}
