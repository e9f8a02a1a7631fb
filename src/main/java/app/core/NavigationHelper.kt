/*
 * Gives the MainActivity2 tag as appName and starts MainActivity2 for a result with request code
 * 1, sliding it in from the right.
 */
package app.core

import android.app.Activity
import android.content.Intent

internal object NavigationHelper {
    val appName:String
        get() =   MainActivity2.getTag()

    fun launchForResult(activity:Activity) {
        activity.startActivityForResult(
            Intent(activity,
                MainActivity2::class.java),
            1
        )
        FragmentTransitions.applySlideFromRight(activity)
    }
}
