/*
 * Opens HostActivity for the auth or home screen, each with one boolean extra under a different
 * StringTable key, then applies the slide-from-right transition.
 */
package app.core

import android.app.Activity
import android.content.Intent

object ActivityNavigator2 {

  fun openAuthScreen(activity: Activity) {
    activity.startActivity(Intent(activity, HostActivity::class.java).apply {
      putExtra(StringTable.lookup(24322), true)
    })
    activity.applySlideFromRight()
  }

  fun openHomeScreen(activity: Activity) {
    activity.startActivity(Intent(activity, HostActivity::class.java).apply {
      putExtra(StringTable.lookup(24320), false)
    })
    activity.applySlideFromRight()
  }

}
