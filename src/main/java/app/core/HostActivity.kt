package app.core

/**
 * The screen that ActivityNavigator2 opens in its two forms: after the PIN login (AuthActivity) and
 * after the notification rationale (PermissionRationaleActivity), when the location permission is
 * missing. The tree holds no body for it, so this is the plain hosting frame (ActivityBinding) with
 * its loading indicator.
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
}
