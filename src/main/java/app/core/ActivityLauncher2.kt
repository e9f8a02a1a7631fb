/*
 * Both methods start MainActivity4 from the given activity with the value stored as an intent
 * extra, then apply a slide-up transition; launchWithFlag also stores a true boolean extra and
 * puts the value under a different key.
 */
package app.core

import android.app.Activity
import android.content.Intent

object ActivityLauncher2 {

    fun launchWithFlag(activity: Activity, value: String) {
        val intent = Intent(activity, MainActivity4::class.java).apply {
            putExtra(StringTable.lookup(9814), true)
            putExtra(StringTable.lookup(9815), value)
        }
        activity.startActivity(intent)
        FragmentTransitions.applySlideUp(activity)
    }

    fun launch(activity: Activity, value: String) {
        val intent = Intent(activity, MainActivity4::class.java).apply {
            putExtra(StringTable.lookup(9811), value)
        }
        activity.startActivity(intent)
        FragmentTransitions.applySlideUp(activity)
    }
}
