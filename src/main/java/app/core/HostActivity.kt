package app.core

import android.Manifest
import android.os.Bundle
import androidx.core.app.ActivityCompat

/**
 * The location permission screen that ActivityNavigator2 opens in its two forms: after the PIN login
 * (AuthActivity) and after the notification rationale (PermissionRationaleActivity), when the location
 * permission is missing. The plain hosting frame (ActivityBinding) with its loading indicator: it asks
 * for the permission, and the answer, either way, starts the app again from the splash (SplashIntentHandler).
 */
class HostActivity : BaseActivity() {

    override val viewBinding: ActivityBinding by lazy(ViewBindingInflater(this))

    override val maxAttempts: Int = 2

    override val isTimerEnabled: Boolean = false

    /** Opened only after the PIN login, so the session's lock applies. */
    override val isAuthenticated: Boolean = true

    override val screenName: String = HostActivity::class.java.simpleName

    override val sessionListener: LoadingIndicator
        get() = viewBinding.loadingIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 3)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SplashIntentHandler(this)(intent)
    }
}
