package app.core

import android.app.Activity
import android.view.View
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import java.lang.ref.WeakReference

/**
 * The session lock of the biometric screen follows its flow: on in the keep-authenticated flow
 * (an unlocked session), off while it is part of the login.
 */
internal class SessionLockInitializer(private val activity: BiometricActivity) : () -> Boolean {
    override fun invoke(): Boolean = activity.isKeepAuthenticated
}

/** Inflates the biometric screen's layout with the activity's inflater. */
internal class BiometricsBindingInitializer(private val activity: BiometricActivity) : () -> BiometricsBinding {
    override fun invoke(): BiometricsBinding = BiometricsBinding.inflate(activity.layoutInflater)
}

/** Resolves the SDK from the activity's Koin container; qualifier and parameters may be null. */
internal class OceanSdkLazyFactory(
    private val activity: Activity,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OceanSdk {
    override fun invoke(): OceanSdk = activity.getKoin().get(OceanSdk::class, qualifier, parameters)
}

/** The cancel link leaves the screen as the back key does. */
internal class CancelClickHandler(private val activity: BiometricActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.onBackPressed()
}

/** The primary button shows the biometric prompt; its results reach the view model. */
internal class AuthenticateClickHandler(private val activity: BiometricActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.sessionController.authenticate(activity, activity.buildPromptInfo())
}

/**
 * Keeps the screen that started last, while it lives (weakly held); [onStart] with tracked false,
 * or [remove], drops it.
 */
object ActivityStartHandler {
    private var current: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = current?.get()

    fun onStart(activity: Activity, tracked: Boolean) {
        if (tracked) current = WeakReference(activity) else remove(activity)
    }

    /** The pager's start calls [onStart] by this name (as [ActivityTracker]). */
    fun trackActivity(activity: Activity, tracked: Boolean) = onStart(activity, tracked)

    fun remove(activity: Activity) {
        if (current?.get() === activity) current = null
    }
}
