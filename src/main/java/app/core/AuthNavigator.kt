/*
 * Starts PermissionRationaleActivity from the given activity with a boolean extra, then plays the
 * right-to-left slide transition. A plain open sets the extra to false; the logout variant sets it
 * to true.
 */
package app.core

import android.app.Activity
import android.content.Intent

object AuthNavigator {
    fun openAuth(activity: Activity) {
        val intent = Intent(activity, PermissionRationaleActivity::class.java)
            .putExtra(efjll.eyijj(17664), false)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }

    fun openAuthAfterLogout(activity: Activity) {
        val intent = Intent(activity, PermissionRationaleActivity::class.java)
            .putExtra(efjll.eyijj(17662), true)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }
}
