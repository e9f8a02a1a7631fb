/*
 * Opens LockScreenActivity from the given activity, always followed by the slide-from-right
 * transition. Three entry points put one boolean extra set to true, each under its own StringTable
 * key. The fourth sends no extra and clears the NativeBridge enabled flag first.
 */
package app.core

import android.app.Activity
import android.content.Intent

internal object ActivityLauncher {
    fun openRestartFlow(activity: Activity) {
        val intent = Intent(activity, LockScreenActivity::class.java)
        // The three flows differ only in this extra key; every other step is the same.
        intent.putExtra(StringTable.lookup(15174), true)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }
    
    fun openPinFlow(activity: Activity) {
        val intent = Intent(activity, LockScreenActivity::class.java)
        intent.putExtra(StringTable.lookup(15172), true)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }
    
    fun openBiometricFlow(activity: Activity) {
        val intent = Intent(activity, LockScreenActivity::class.java)
        intent.putExtra(StringTable.lookup(15170), true)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }
    
    /**
     * Opens the lock screen without extras, switching the bridge flag off first if it is set.
     */
    fun openAfterPrefsReset(activity: Activity) {
        // Navigate to the lock screen
        val intent = Intent(activity, LockScreenActivity::class.java)
        
        val bridge = NativeBridge
        if (bridge.isEnabled) {
            // The flag is cleared before startActivity, so it is already off when the lock screen
            // launch is requested.
            bridge.isEnabled = false
        }
        
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }
}
