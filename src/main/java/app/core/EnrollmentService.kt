/*
 * Runs enrollment over Rx types: startEnrollment pairs the stored session id with the caller's
 * string and sends it to the enrollment API, while confirm calls the confirm endpoint alongside
 * generating a device key and feeds the combined result through two step objects built with this
 * service. buildEnrollment persists the server's serial, user id, weak pin list and wrapped device
 * secret. submitKeyState sends the key holder's bytes and wipes them on failure. The companion
 * accessors expose the private stores and helpers to code outside the class.
 */
package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.AsheRedirectUrl
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import com.lorbelio.danskeid.sdk.network.model.defaultWeakPins
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single
import io.reactivex.Completable

class EnrollmentService(
    private val enrollmentApi: ApiService,
    private val cryptoFactory: SessionStore,
    private val deviceKeys: CryptoProvider,
    private val sessionApi: ChallengeApi,
    private val protocolStore: BiometricPinAuthenticator,
    private val keyHolder: KeyHolder2,
    private val pinStore: SessionStore2
) : EnrollController {

    /**
     * mergeArray subscribes to all four writes at once, completes only when every one completes
     * and fails as soon as any fails; a null dynamicWeakPins is replaced by defaultWeakPins, and
     * the device secret is UTF-8 encoded before wrapping with bs.
     */
    private fun buildEnrollment(rest: EnrollmentRest, bs: ByteArray): Completable {
        val serialClaim = cryptoFactory.saveStoredSerialNumber(rest.serialNumber)
        val userIdClaim = cryptoFactory.saveStoredUserId(rest.userId)
        val pins = rest.dynamicWeakPins ?: defaultWeakPins
        val pinsClaim = cryptoFactory.saveWeakPinList(pins)
        val secret = rest.deviceSecret.toByteArray(Charsets.UTF_8)
        val deviceKeyClaim = deviceKeys.wrapKey(secret, bs)
        return Completable.mergeArray(serialClaim, userIdClaim, pinsClaim, deviceKeyClaim)
    }

    /**
     * A null list falls back to the same defaultWeakPins used for the weak pin list.
     */
    private fun storeProtocols(protocols: List<String>?) {
        val list = protocols ?: defaultWeakPins
        protocolStore.setAllowedIds(list)
    }

    override fun startEnrollment(s: String): Single<NetworkStatus<EnrollmentInitRest>> {
        // The stored session id is loaded first, paired with s, and only then sent to
        // initEnrollment.
        return cryptoFactory.getSessionId()
            .map { redirectUrl -> AsheRedirectUrl(s, redirectUrl) }
            .flatMap { request -> enrollmentApi.initEnrollment(request) }
    }

    override fun confirm(request: EnrollmentConfirmRequest): Single<NetworkStatus<EnrollmentRest>> {
        return enrollmentApi
            .confirmEnrollment(request)
            .zipWith(deviceKeys.generateKey(), ResponseMapper<NetworkStatus<EnrollmentRest>, ByteArray, NetworkStatus<Pair<EnrollmentRest, ByteArray>>>())
            .flatMapNetworkStatusEvent(EnrollmentAction(this))
            .flatMapNetworkStatusEvent(EnrollmentCallback(this))
            .mapResponse(ConfirmStatusHandler)
    }

    override fun submitKeyState(): Single<NetworkStatus<Any>> {
        return sessionApi
            .requestChallenge(keyHolder.getBytes())
            .doOnError { _ ->
                clearKeys(keyHolder)
            }
    }

    override fun fetchAsheUrl(request: AsheUrlRequest): Single<NetworkStatus<AsheUrlResult>> {
        return enrollmentApi.getAsheUrl(request).mapResponse(AsheUrlStatusHandler)
    }

    private fun clearKeys(keystore: KeyHolder2) {
        keystore.clean()
    }

    companion object {
        @JvmStatic
        fun accessPinStore(service: EnrollmentService): SessionStore2 = service.pinStore

        @JvmStatic
        fun accessKeyHolder(service: EnrollmentService): KeyHolder2 = service.keyHolder

        @JvmStatic
        fun accessCryptoFactory(service: EnrollmentService): SessionStore = service.cryptoFactory

        @JvmStatic
        fun accessStoreProtocols(service: EnrollmentService, protocols: List<String>?) {
            service.storeProtocols(protocols)
        }

        @JvmStatic
        fun accessBuildEnrollment(service: EnrollmentService, rest: EnrollmentRest, bs: ByteArray): Completable =
            service.buildEnrollment(rest, bs)
    }
}
