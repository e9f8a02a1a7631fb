/*
 * Counts down 20 ms, logging the intent-handled state on each 1 ms tick; on finish, it closes the
 * activity with a slide-from-left transition only if no intent was handled.
 */
package app.core

import android.os.CountDownTimer

internal class ActivityFinishTimer(private val activity: MainActivity2) : CountDownTimer(20L, 1L) {

    override fun onFinish() {
        Log2.log(NavigationHelper.appName +
                StringTable.get(24583) + MainActivity2.isIntentHandled(activity))
        if (!MainActivity2.isIntentHandled(activity)) {
            activity.finish()

            FragmentTransitions.applySlideFromLeft(activity)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        Log2.log(NavigationHelper.appName +
                StringTable.get(24584) + MainActivity2.isIntentHandled(activity))
    }
}
