package app.core

import android.app.Activity
import android.content.Intent

/**
 * The screen that enrollment ends on once the device is confirmed (after the agreement list, or the
 * previously-deactivated notice): the host frame with its loading indicator (ActivityBinding,
 * inflated by InflateBinding), where the PIN is chosen.
 */
class MainActivity : SessionActivity() {

    override val viewBinding: ActivityBinding by lazy(InflateBinding(this))

    override val sessionListener: LoadingIndicator get() = viewBinding.loadingIndicator

    override val maxAttempts: Int get() = 2

    override val isAuthenticated: Boolean get() = true

    override val isTimerEnabled: Boolean get() = false

    override val screenName: String get() = TAG

    companion object {
        private val TAG: String = MainActivity::class.java.simpleName

        /** Opens the screen on top of [activity], sliding in from the right as the enrollment steps do. */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            FragmentTransitions.applySlideFromRight(activity)
        }
    }
}
