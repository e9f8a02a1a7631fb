package com.lorbelio.danskeid.sdk.pin.model

/**
 * Only Fail carries data and needs `is` in a when; the other outcomes are singleton objects
 * matched directly.
 */
sealed class PinValidation {

    /**
     * The PIN was correct.
     */
    object Success : PinValidation()

    /**
     * The PIN was incorrect and the user has [attemptsLeft] left.
     */
    class Fail(val attemptsLeft: Int) : PinValidation()

    /**
     * The PIN has been blocked.
     */
    object PinBlocked : PinValidation()

    /**
     * The PIN has been reset and a new one must be chosen.
     */
    object PinReset : PinValidation()

    /**
     * The validation failed for an unknown reason.
     */
    object UnknownError : PinValidation()

    /**
     * The PIN supplied was too short according to the pinConfigs min length.
     */
    object ShortPin : PinValidation()
}
