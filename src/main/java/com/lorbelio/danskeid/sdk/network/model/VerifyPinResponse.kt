/*
 * Immutable result holding an integer count of attempts left and a cooldown in seconds.
 */
package com.lorbelio.danskeid.sdk.network.model

data class VerifyPinResponse(val attemptsLeft: Int, val cooldownSecs: Int)
