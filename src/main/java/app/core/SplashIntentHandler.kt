/*
 * Handles an Intent by starting the splash screen from the host activity and then finishing that
 * activity.
 */
package app.core

import android.content.Intent
import com.lorbelio.danskeid.feature.splash.SplashActivity

class SplashIntentHandler internal constructor(private val activity: HostActivity) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        SplashActivity.start(activity)
        activity.finish()
    }
}
