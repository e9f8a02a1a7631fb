package app.core

/** What the biometric screen's view model ([BiometricAuthViewModel]) tells [BiometricActivity]. */
sealed class Event

/** The prompt ended without a result (cancelled, or out of attempts): pending UI callbacks are dropped. */
object CancelPendingEvent : Event()

/** The biometric key was set up, or the session ended: the screen closes. */
object CloseEvent : Event()

/** One tick of the biometric lockout: the seconds left until the prompt may be tried again. */
class LockoutEvent(val remainingSeconds: Int) : Event()
