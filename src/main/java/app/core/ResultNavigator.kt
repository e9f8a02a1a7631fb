/*
 * Starts FragmentHostActivity2 for a result with request code 1, then applies the slide-from-right
 * transition.
 */
package app.core

import android.app.Activity
import android.content.Intent

object ResultNavigator {

  fun openResultScreen(activity: Activity) {
    activity.startActivityForResult(
        Intent(activity, FragmentHostActivity2::class.java),
        1
    )
    FragmentTransitions.applySlideFromRight(activity)
  }

}
