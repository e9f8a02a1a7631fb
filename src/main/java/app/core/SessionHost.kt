package app.core

import android.app.Activity
import android.content.Intent

/** Opens the biometric setup from a session screen. */
object SessionHost {
    fun openBiometricSetup(activity: Activity) {
        activity.startActivity(Intent(activity, BiometricActivity::class.java))
        FragmentTransitions.applySlideFromRight(activity)
    }
}
