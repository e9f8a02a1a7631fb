package app.core

/**
 * The login states of [PinLoginController] that carry their own meaning; the others are
 * [EmptyContext], [EmptyContext3], [NullContext], [EmptyElement], [NullObject], [Unset],
 * [UnconfinedDispatcher], [SecondsRemaining] and [OtpRequestState].
 */
object UpgradeRequiredState : ControlBase()

object BiometricFailedState : ControlBase()

object BiometricInvalidatedState : ControlBase()

object PinBlockedState : ControlBase()

object PinResetState : ControlBase()

class PinFailed(val attemptsLeft: Int) : ControlBase()

/** The device was deactivated: the user's data is to be erased. */
class EraseUserData : ControlBase()
