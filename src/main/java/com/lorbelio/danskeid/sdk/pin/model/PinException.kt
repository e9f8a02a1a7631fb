package com.lorbelio.danskeid.sdk.pin.model

import app.core.efjll

/**
 * Sealed, so a when can cover every case; each subclass fixes its message, and only attemptsLeft
 * varies.
 */
sealed class PinException(
    /** The amount of attempts left on the given PIN. */
    val attemptsLeft: Int,
    /** An error message describing the exception. */
    override val message: String
) : Throwable(message) {

    class WeakPinException(attemptsLeft: Int) : PinException(attemptsLeft, efjll.eyijj(11260))
    class ShortPinException(attemptsLeft: Int) : PinException(attemptsLeft, efjll.eyijj(19046))
    class IncorrectPinException(attemptsLeft: Int) : PinException(attemptsLeft, efjll.eyijj(559))
    class PinsNotSameException(attemptsLeft: Int) : PinException(attemptsLeft, efjll.eyijj(8479))
}
