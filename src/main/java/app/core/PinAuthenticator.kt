package app.core

import com.lorbelio.danskeid.sdk.network.model.ChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyPinRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyPinResponse
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import com.lorbelio.danskeid.sdk.pin.model.PinValidation
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single

/**
 * The SDK's PIN login. The PIN unlocks the stored DEK, the DEK unwraps the device secret, and the
 * backend checks the PIN through the challenge signed with that secret.
 */
internal class PinAuthenticator(
    private val crypto: CryptoProvider,
    private val deviceInfo: SessionInitProvider,
    private val sessionStore: SessionStore,
    private val keyHolder: KeyHolder2,
    private val api: ApiService
) : PinVerifier3 {

    override fun verifyPin(pin: String, pinConfigs: PinConfigs): Single<PinValidation> {
        if (pin.length < pinConfigs.minLength) {
            return Single.just(PinValidation.ShortPin)
        }
        return unlockDek(pin)
            .flatMap { dek -> sendSignedChallenge(dek) }
            .onErrorReturn { toValidation(it) }
    }

    /**
     * Unlocks the DEK without asking the backend.
     */
    override fun verifyPinDemo(pin: String, pinConfigs: PinConfigs): Single<PinValidation> {
        if (pin.length < pinConfigs.minLength) {
            return Single.just(PinValidation.ShortPin)
        }
        return unlockDek(pin)
            .map<PinValidation> { dek ->
                keyHolder.setBytes(dek)
                PinValidation.Success
            }
            .onErrorReturn { toValidation(it) }
    }

    /**
     * The PIN unlocks the DEK; while the stored version is older than DEK_ENCRYPTION, the stored key and the DEK are
     * then written in the new form and the version raised.
     */
    private fun unlockDek(pin: String): Single<ByteArray> =
        crypto.loadEncryptedKey(pin).doOnSuccess { dek -> if (!crypto.isAvailable()) crypto.storeKey(dek, pin) }

    private fun sendSignedChallenge(dek: ByteArray): Single<PinValidation> =
        sessionStore.getStoredSerialNumber().flatMap { serialNumber ->
            api.getChallenge(ChallengeRequest(serialNumber)).flatMap { status ->
                val challenge = status.response?.challenge
                if (challenge == null) {
                    Single.just(toValidation(status.error))
                } else {
                    crypto.decryptString(challenge, dek)
                        .flatMap { signature ->
                            api.verifyPin(
                                VerifyPinRequest(serialNumber, signature, ValidateChallengeRequest.AuthenticationType.PIN)
                            )
                        }
                        .map { toValidation(it, dek) }
                }
            }
        }

    /**
     * A right PIN holds the DEK and lifts any PIN block; a wrong one may start the block the
     * backend asks for.
     */
    private fun toValidation(status: NetworkStatus<VerifyPinResponse>, dek: ByteArray): PinValidation {
        val response = status.response
        return when {
            status.isSuccessful() -> {
                keyHolder.setBytes(dek)
                sessionStore.setAuthType(ValidateChallengeRequest.AuthenticationType.PIN)
                sessionStore.setFailureCount(0)
                PinValidation.Success
            }
            response != null -> {
                if (response.cooldownSecs > 0) {
                    sessionStore.setFailureCount(response.cooldownSecs)
                    sessionStore.setPinBlockStartTime(System.currentTimeMillis())
                }
                PinValidation.Fail(response.attemptsLeft)
            }
            else -> toValidation(status.error)
        }
    }

    private fun toValidation(error: NetworkStatus.Error?): PinValidation =
        if (error is NetworkStatus.Error.UserBlocked) PinValidation.PinBlocked else PinValidation.UnknownError

    /**
     * No stored PIN key means a new PIN must be chosen.
     */
    private fun toValidation(error: Throwable): PinValidation =
        if (error is IllegalStateException) PinValidation.PinReset else PinValidation.UnknownError
}
