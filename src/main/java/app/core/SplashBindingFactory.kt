/*
 * Builds the splash screen's view binding by inflating it with the given activity's layout
 * inflater.
 */
package app.core

import com.lorbelio.danskeid.feature.splash.SplashActivity

internal class SplashBindingFactory(private val activity: SplashActivity) : Function0<ActivitySplashBinding> {

    override fun invoke(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(activity.layoutInflater)
    }
}
