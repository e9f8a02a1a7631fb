/*
 * Starts SplashActivity in a new task with a boolean extra set to true, then plays the
 * right-to-left slide transition.
 */
package app.core

import android.app.Activity
import android.content.Intent
import com.lorbelio.danskeid.feature.splash.SplashActivity

object SplashNavigator {
    fun openSplash(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
            .putExtra(efjll.eyijj(6765), true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }
}
