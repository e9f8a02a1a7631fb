/*
 * Builds a new Gson on each invoke and ignores scope and parameters, so callers never share one
 * instance. OtpRequestContentAdapter handles the OTPRequestContent type.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestContent
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider: (Scope, ParametersHolder) -> Gson {
    override fun invoke(@Suppress("UNUSED_PARAMETER") scope: Scope, @Suppress("UNUSED_PARAMETER") params: ParametersHolder): Gson {
        return GsonBuilder()
            .registerTypeAdapter(OTPRequestContent::class.java, OtpRequestContentAdapter())
            .create()
    }
}
