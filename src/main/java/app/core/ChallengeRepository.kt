/*
 * Requests backend authentication challenges and validates them, with plain, QR and QR-token
 * variants. Each flow passes a server-supplied value and the public backend key through the
 * signer, wraps the result in a request model and sends it through the api. The plain flow first
 * fetches a challenge built from the stored serial number and runs the deactivation step on that
 * result. Authentication type comes from the session store, except in requestChallenge, which
 * passes null. A fetch with no challenge response comes back as an error NetworkStatus value
 * rather than a failed Single.
 */
package app.core

import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams
import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.network.model.ChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.GetChallengeRest
import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest.AuthenticationType
import com.lorbelio.danskeid.sdk.network.model.ValidateQrChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateQrTokenChallengeRequest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single

class ChallengeRepository(
    private val api: ApiService,
    private val sessionStore: SessionStore,
    private val deactivationParams: DeactivationParams,
    private val signer: CryptoProvider,
) : ChallengeApi {
    /**
     * The id and the session's stored authentication type are carried together into the validation
     * request.
     */
    override fun requestChallengeWithId(
        id: Int,
        publicBackendKey: ByteArray,
    ): Single<NetworkStatus<Any>> =
        sendChallengeRequest(
            id,
            publicBackendKey,
            sessionStore.getAuthType(),
        )

    /**
     * Both id and auth type are null here; how the validate request handles them is left to
     * ValidateChallengeBuilder.
     */
    override fun requestChallenge(publicBackendKey: ByteArray): Single<NetworkStatus<Any>> =
        sendChallengeRequest(
            null,
            publicBackendKey,
            null,
        )

    override fun requestQrChallenge(
        qrBackendChallengeNonces: List<String>,
        publicBackendKey: ByteArray,
        selectedAccountId: Int,
    ): Single<NetworkStatus<Any>> {
        // The auth type is read when this method is called, not when the Single is subscribed, so
        // a session change made after the call is not seen by this request.
        val authType = sessionStore.getAuthType()
        return signer
            .decryptList(qrBackendChallengeNonces, publicBackendKey)
            .map { buildQrChallengeRequest(selectedAccountId, authType, it) }
            .flatMap(api::validateQrChallenge)
    }

    override fun requestQrTokenChallenge(
        publicBackendKey: ByteArray,
        selectedAccountId: Int,
        qrCmaTokenId: String,
    ): Single<NetworkStatus<Any>> {
        // The auth type is read at call time, as in requestQrChallenge above.
        val authType = sessionStore.getAuthType()
        return signer
            .decryptString(qrCmaTokenId, publicBackendKey)
            .map { buildQrTokenChallengeRequest(selectedAccountId, authType, it) }
            .flatMap(api::validateQrTokenChallenge)
    }

    /**
     * The signed device key is combined with the stored serial number.
     */
    override fun createCmaChallengeParams(
        deviceKey: String,
        publicBackendKey: ByteArray,
    ): Single<CmaChallengeParams> =
        signer
            .decryptString(deviceKey, publicBackendKey)
            .zipWith(sessionStore.getStoredSerialNumber(), CmaParamsCombiner())

    /**
     * Order matters here. The challenge request is built from the stored serial number, the deactivation
     * step with reason BACKEND_GET_CHALLENGE runs on the fetch result, and only then is the
     * challenge signed and validated.
     */
    private fun sendChallengeRequest(
        id: Int?,
        publicBackendKey: ByteArray,
        authType: AuthenticationType?,
    ): Single<NetworkStatus<Any>> =
        sessionStore
            .getStoredSerialNumber()
            .map(::ChallengeRequest)
            .flatMap(api::getChallenge)
            .deactivate(deactivationParams, DeactivationReason.BACKEND_GET_CHALLENGE)
            .flatMap { handleChallengeResponse(id, publicBackendKey, authType, it) }

    /**
     * When the fetch result holds no GetChallengeRest, the method emits an error status carrying
     * the fetch's own error, or Unknown(0) if that is null too. Callers therefore receive failures
     * as a value in onSuccess, not as onError.
     */
    private fun handleChallengeResponse(
        id: Int?,
        publicBackendKey: ByteArray,
        authType: AuthenticationType?,
        it: NetworkStatus<*>,
    ): Single<NetworkStatus<Any>> =
        (it.response as GetChallengeRest?)
            ?.let { response ->
                validateChallenge(
                    response.challenge,
                    id,
                    publicBackendKey,
                    authType,
                )
            }
            ?: Single.just(NetworkStatus.Factory.error(it.error ?: NetworkStatus.Error.Unknown(0)))

    /**
     * The stored serial number is requested again here and zipped with the signed challenge.
     */
    private fun validateChallenge(
        challenge: String,
        id: Int?,
        publicBackendKey: ByteArray,
        authType: AuthenticationType?,
    ): Single<NetworkStatus<Any>> =
        signer
            .decryptString(challenge, publicBackendKey)
            .zipWith(sessionStore.getStoredSerialNumber(), ValidateChallengeBuilder<String, String, ValidateChallengeRequest>(id, authType))
            .flatMap(api::validateChallenge)

    /**
     * The list received here is the output of decryptList over the QR nonces. The argument order
     * differs from the token variant below.
     */
    private fun buildQrChallengeRequest(
        selectedAccountId: Int,
        authType: AuthenticationType,
        qrCmaTokenId: List<String>,
    ) = ValidateQrChallengeRequest(qrCmaTokenId, selectedAccountId, authType)

    /**
     * The account id comes first here, and the decrypted token goes last.
     */
    private fun buildQrTokenChallengeRequest(
        selectedAccountId: Int,
        authType: AuthenticationType,
        qrCmaTokenId: String,
    ) = ValidateQrTokenChallengeRequest(selectedAccountId, authType, qrCmaTokenId)
}
