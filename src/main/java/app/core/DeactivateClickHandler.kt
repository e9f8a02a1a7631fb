package app.core

import android.view.View

/** The drawer's deactivate entry: the clicked view is ignored; the activity asks to confirm. */
class DeactivateClickHandler(private val activity: MainActivity3) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showDeactivationDialog()
    }
}
