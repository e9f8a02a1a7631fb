package app.core

import androidx.fragment.app.Fragment

// What the OTP approval screen and its presenter ask of the app around them.

/** Demo mode: a demo build ([BuildVariant.isNativeRuntime]) sends no OTP request. */
fun SessionManager.Companion.isDemoMode(): Boolean = buildVariant.isNativeRuntime

/** Whether the user's session has ended; then an approval goes straight to the presenter. */
object SessionState {
    @Volatile
    var isSessionEnded: Boolean = false
}

/** A host that is told when a screen's flow is finished. */
interface FinishListener {
    fun onFinish()
}

/** Leaves the app: the task of the screen's activity is finished. */
fun Fragment.exit() {
    activity?.finishAffinity()
}
