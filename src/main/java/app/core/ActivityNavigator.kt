/*
 * Starts app screens from a caller's activity. Each method builds an explicit intent, sometimes
 * adds boolean extras keyed by looked-up strings, starts it, then applies a slide-from-right
 * transition.
 */
package app.core

import android.app.Activity
import android.content.Intent

object ActivityNavigator {

    /**
     * Suppression is needed because startActivityForResult is deprecated.
     */
    @Suppress("DEPRECATION")
    fun startForResult(activity: Activity) {
        val intent = Intent(activity, PermissionRationaleActivity::class.java)
        intent.putExtra(StringTable.get(17688), false)
        intent.putExtra(StringTable.get(17689), true)
        // Request code 1 is what the caller's onActivityResult receives for this launch.
        activity.startActivityForResult(intent, 1)
        FragmentTransitions.applySlideFromRight(activity)
    }

    fun openRegistration(activity: Activity) {
        val intent = Intent(activity, MainActivity3::class.java)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }

    fun openOverview(activity: Activity) {
        val intent = Intent(activity, MainActivity3::class.java)
        // Differs from openRegistration only by this boolean extra.
        intent.putExtra(StringTable.get(17691), true)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }

}
