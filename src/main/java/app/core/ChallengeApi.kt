package app.core

import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

/**
 * The SDK's challenge controller. ChallengeRepository is the implementation.
 */
interface ChallengeApi {

    fun requestChallengeWithId(id: Int, publicBackendKey: ByteArray): Deferred2<NetworkStatus<Any>>

    fun requestChallenge(publicBackendKey: ByteArray): Deferred2<NetworkStatus<Any>>

    fun requestQrChallenge(
        qrBackendChallengeNonces: List<String>,
        publicBackendKey: ByteArray,
        selectedAccountId: Int,
    ): Deferred2<NetworkStatus<Any>>

    fun requestQrTokenChallenge(
        publicBackendKey: ByteArray,
        selectedAccountId: Int,
        qrCmaTokenId: String,
    ): Deferred2<NetworkStatus<Any>>

    fun createCmaChallengeParams(deviceKey: String, publicBackendKey: ByteArray): Deferred2<CmaChallengeParams>
}
