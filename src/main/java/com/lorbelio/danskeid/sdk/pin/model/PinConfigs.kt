package com.lorbelio.danskeid.sdk.pin.model

/**
 * Configuration parameters passed to the SDK. It controls parameters like the
 * max amount of attempts or the min length of the pin.
 */
data class PinConfigs(
    val maxAttempts: Int?,
    val minLength: Int,
    val weakPins: List<String> = emptyList(),
    val shortPinCountsAsAttempt: Boolean = false
) {
    /**
     * A maxAttempts of INFINITE_ATTEMPTS (0) means no lockout; null is a separate value, not this
     * constant.
     */
    companion object {
        /**
         * Use this maxAttempts value to signify that there are no max amount of attempts on the pin,
         * i.e. you won't get locked out if you put in enough wrong codes
         */
        const val INFINITE_ATTEMPTS = 0
    }
}
