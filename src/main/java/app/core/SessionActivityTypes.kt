package app.core

// The names under which the screens reach the session base and what it works with.

/** The screens call the non-generic session base [SessionActivity2] by this name. */
typealias SessionActivity = SessionActivity2

/** The screens' base under the name the other screens and fragments call it. */
typealias BaseActivity = SessionActivity2

/** The push-OTP store ([PushOtpCallbacks]) as the session base watches it. */
typealias PushOtpController = PushOtpCallbacks

/** Work that a session screen runs once the enrollment check has found the app enrolled. */
interface PendingItem {
    fun show(activity: SessionActivity2)
}
