package app.core

import android.view.View

/**
 * Click listener that ignores the clicked view and calls returnToHome for the held activity.
 */
class OnClickHandler(private val activity: MainActivity3) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.returnToHome()
    }
}
