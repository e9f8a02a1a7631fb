/*
 * Splash animation listener that makes the logo visible when the animation starts. When the
 * animation ends, it tells the activity's session controller.
 */
package app.core

import android.view.View
import android.view.animation.Animation

import com.lorbelio.danskeid.feature.splash.SplashActivity

class SplashAnimationListener(private val activity: SplashActivity) : Animation.AnimationListener {

    /**
     * Repeats need no action.
     */
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.sessionController.onAnimationFinished()
    }

    override fun onAnimationStart(animation: Animation?) {
        activity.viewBinding.logo.visibility = View.VISIBLE
    }
}
