/*
 * On a click, puts the permission rationale screen's view model into loading state, clears its
 * errors and calls setEnabled(false), then starts the permission request flow.
 */
package app.core

import android.view.View

class ViewClickHandler4 internal constructor(
    private val activity: PermissionRationaleActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        PermissionRationaleActivity.getViewModelFor(activity).setLoading(true)
        PermissionRationaleActivity.getViewModelFor(activity).clearErrors()
        PermissionRationaleActivity.getViewModelFor(activity).setEnabled(false)
        PermissionRationaleActivity.requestPermissionFlow(activity)
    }
}
