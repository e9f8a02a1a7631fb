/*
 * Interceptor that retries after a 403 by fetching the session again and acting on its error. A
 * blocked user turns into a 423 and a required upgrade into a 426; any other outcome re-sends the
 * request once with its body re-encrypted. Both intercept and fetchSession are synchronized on
 * this instance, so one request at a time passes through and session fetches never overlap.
 */
package app.core

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3
import com.lorbelio.danskeid.sdk.encryption.model.JweEncryptionModel
import com.lorbelio.danskeid.sdk.main.SdkConfig
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionRest
import com.google.gson.Gson
import java.io.IOException
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

internal class EncryptedSessionInterceptor(
    private val sessionStore: SessionStore2,
    private val keyStore: SessionStore,
    private val jweCrypto: CryptoProvider,
    private val gson: Gson,
    private val sdkConfig: SdkConfig
) : Interceptor {

    @Throws(IOException::class)
    private fun readRequestBody(body: RequestBody): String {
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    // The 403's body is closed before the session is fetched again: the answers that replace it
    // get an empty body of their own.
    private fun handleUpgradeRequired(response: Response): Response =
        response.newBuilder()
            .code(426)
            .body("".toResponseBody(null))
            .build()

    /**
     * Keeps the rest of the 403 response but reports status 423, with no media type on the empty
     * body.
     */
    private fun handleUserBlocked(response: Response): Response =
        response.newBuilder()
            .code(423)
            .body("".toResponseBody(null))
            .build()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun fetchSession(): NetworkStatus<SessionRest> =
        sessionStore.fetchSession().blockingGet() as NetworkStatus<SessionRest>

    @Throws(IOException::class)
    private fun reencryptRequest(
        originalRequest: Request,
        sessionKeys: ByteArray
    ): Request {
        var request = originalRequest
        val body = request.body

        if (sdkConfig.isWithJweEncryption && body != null) {
            val bodyString = readRequestBody(body)
            val jweModel = gson.fromJson(bodyString, JweEncryptionModel::class.java)

            val encryptedToken = jweCrypto.encryptString(jweModel.token, sessionKeys)
            val processedToken = jweCrypto.escapeValue(encryptedToken)
            val encryptedModel = JweEncryptionModel(processedToken)

            val modifiedRequest = request.newBuilder().method(request.method,
                gson.toJson(encryptedModel).toRequestBody(JweRequestBodyConverter.getMediaType())
            )

            // The builder is handed to the instrumentation hook just before the request is built.
            OkHttp3.Request.Builder.build.Enter(modifiedRequest)
            request = modifiedRequest.build()
        }
        return request
    }

    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        // The keys are read, blocking, before the first attempt, and these same keys are used if
        // the request is re-sent; they must be non-null by then.
        val sessionKeys = keyStore.getBytesB().blockingGet() as ByteArray?
        val request = chain.request()
        var response = chain.proceed(request)

        if (!response.isSuccessful) {
            if (response.code == 403) {
                response.close()

                when (fetchSession().error) {
                    NetworkStatus.Error.UserBlocked -> {
                        response = handleUserBlocked(response)
                    }
                    NetworkStatus.Error.UpgradeRequired -> {
                        response = handleUpgradeRequired(response)
                    }
                    else -> {
                        // Only one retry is made, and its response is returned whatever its
                        // status.
                        val updatedRequest = reencryptRequest(request, sessionKeys!!)
                        response = chain.proceed(updatedRequest)
                    }
                }
            }
        }
        return response
    }
}
