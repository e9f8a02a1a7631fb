package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * Holds an OTP request together with its QR challenges.
 */
class OtpChallengeState(
    val otpRequest: OTPRequestRest,
    val qrChallenges: List<String>,
) : AuthState()
