/*
 * Request state that carries one OTPRequestRest and adds no behaviour.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

internal class OtpRequestState2(val request: OTPRequestRest) : RequestStateBase()
