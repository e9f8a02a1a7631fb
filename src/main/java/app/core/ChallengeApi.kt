package app.core

import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single

/**
 * The SDK's challenge controller. ChallengeRepository is the implementation.
 */
interface ChallengeApi {

    fun requestChallengeWithId(id: Int, publicBackendKey: ByteArray): Single<NetworkStatus<Any>>

    fun requestChallenge(publicBackendKey: ByteArray): Single<NetworkStatus<Any>>

    fun requestQrChallenge(
        qrBackendChallengeNonces: List<String>,
        publicBackendKey: ByteArray,
        selectedAccountId: Int,
    ): Single<NetworkStatus<Any>>

    fun requestQrTokenChallenge(
        publicBackendKey: ByteArray,
        selectedAccountId: Int,
        qrCmaTokenId: String,
    ): Single<NetworkStatus<Any>>

    fun createCmaChallengeParams(deviceKey: String, publicBackendKey: ByteArray): Single<CmaChallengeParams>
}
