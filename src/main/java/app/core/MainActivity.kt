package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import io.reactivex.Single

/**
 * The screen that enrollment ends on once the device is confirmed (after the agreement list, or the
 * previously-deactivated notice): the host frame with its loading indicator (ActivityBinding,
 * inflated by InflateBinding), where the PIN is chosen on the PIN screen ([PinEnterFragment]), typed
 * again, and enrolled.
 */
class MainActivity : SessionActivity(), QrScanListener {

    override val viewBinding: ActivityBinding by lazy(InflateBinding(this))

    override val sessionListener: LoadingIndicator get() = viewBinding.loadingIndicator

    override val maxAttempts: Int get() = 2

    override val isAuthenticated: Boolean get() = true

    override val isTimerEnabled: Boolean get() = false

    override val screenName: String get() = TAG

    private val oceanSdk: OceanSdk by inject()

    /** The rules for a new PIN, as the PIN screen's PinVerifier2 tests them. */
    private val pinConfigs: PinConfigs by inject(named<PinConfigsQualifier>())

    private val dialog = AlertDialogFragment()

    /** The PIN chosen first, which the next one must repeat; null while none is chosen. */
    private var chosenPin: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the PIN screen.
        if (savedInstanceState == null) {
            FragmentTransitions.replaceFragment(this, R.id.fragmentContainer, PinEnterFragment(), PinEnterFragment.TAG)
        }
    }

    /** The PIN screen's keypad sends its keys here; the PIN screen takes them. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        pinScreen()?.handleKeyDown(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A PIN that the PIN screen accepted (long enough, not weak): the first is kept and the screen
     * cleared for it to be typed again; the second must repeat it, and then the PIN is enrolled.
     */
    override fun onCodeScanned(code: String) {
        val pin = chosenPin
        if (pin == null) {
            chosenPin = code
            pinScreen()?.onRetry()
            return
        }
        chosenPin = null
        appendTo(
            oceanSdk.pin.testPin(pin, code, pinConfigs)
                .flatMap { result ->
                    if (result is CipherResult.EncryptionSuccess) oceanSdk.pin.enrollPin(pin, pinConfigs)
                    else Single.just(result)
                }
                .applyObservableSchedulers()
                .observeBy(onError = ThrowableHandler5, onSuccess = ::onPinEnrolled),
            disposables
        )
    }

    override fun onScanCancelled() = finish()

    /** Enrolled: the start routes on from here. Two PINs that differ start the choice again. */
    private fun onPinEnrolled(result: CipherResult) {
        if (result is CipherResult.EncryptionSuccess) {
            SplashNavigator.openSplash(this)
            finishAffinity()
        } else {
            dialog.withGeneralErrorOk().show(supportFragmentManager, TAG)
            pinScreen()?.onRetry()
        }
    }

    private fun pinScreen(): PinEnterFragment? =
        supportFragmentManager.findFragmentByTag(PinEnterFragment.TAG) as? PinEnterFragment

    companion object {
        private val TAG: String = MainActivity::class.java.simpleName

        /** Opens the screen on top of [activity], sliding in from the right as the enrollment steps do. */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            FragmentTransitions.applySlideFromRight(activity)
        }
    }
}
