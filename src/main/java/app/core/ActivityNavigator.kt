package app.core

import android.app.Activity
import android.content.Intent

class ActivityNavigator private constructor() {

    @Suppress("DEPRECATION")
    fun startForResult(activity: Activity) {
        val intent = Intent(activity, PermissionRationaleActivity::class.java)
        intent.putExtra(StringTable.get(17688), false)
        intent.putExtra(StringTable.get(17689), true)
        // Request code 1 identifies this result in onActivityResult.
        activity.startActivityForResult(intent, 1)
        // Every navigation here applies the same slide transition.
        FragmentTransitions.applySlideFromRight(activity)
    }

    fun openHome(activity: Activity) {
        val intent = Intent(activity, MainActivity3::class.java)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }

    fun openHomeFlagged(activity: Activity) {
        val intent = Intent(activity, MainActivity3::class.java)
        // Differs from openHome only by this boolean extra.
        intent.putExtra(StringTable.get(17691), true)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }

    companion object
}
