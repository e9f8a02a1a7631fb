/*
 * Tests a pin through the SDK and publishes the outcome as a PinResult into a channel read through
 * results. verifyPin subscribes on the background scheduler and observes on io. It passes errors
 * to ThrowableHandler5 and cipher results to CipherResultHandler, which gets the channel and the
 * mapping through the companion's internal functions. The subscription is added to disposables.
 */
package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import com.lorbelio.danskeid.sdk.pin.model.PinException
import io.reactivex.Observable

/**
 * Verifies pin by calling the SDK methods. Emits observable [PinResult].
 */
class PinVerifier2(private val oceanSdk: OceanSdk, private val configs: PinConfigs): BaseViewModel() {

    private val pinResult = ChannelLike.create<PinResult>()
    val results: Observable<PinResult>
        get() = pinResult.asStream()

    fun verifyPin(pin: String) {
        appendTo(
            oceanSdk.pin.testPin(pin, configs)
                .subscribeOn(SchedulerHolder.background())
                .observeOn(SchedulerProvider.io())
                .observeBy(ThrowableHandler5, CipherResultHandler(this, pin)),
            disposables
        )
    }

    /**
     * EncryptionSuccess yields a PinSuccess carrying the entered pin, and Failed is mapped by its
     * cause; any other result leaves a breadcrumb and becomes PinUnknownResult.
     */
    private fun toPinResult(cipherResult: CipherResult, pin: String): PinResult {
        return when (cipherResult) {
            is CipherResult.Failed -> {
                toPinError(cipherResult.failCause)
            }
            is CipherResult.EncryptionSuccess -> {
                PinSuccess(pin)
            }
            else -> {
                AppDynamicsReporter.leaveBreadcrumb(efjll.eyijj(14265) + cipherResult)
                PinUnknownResult
            }
        }
    }

    /**
     * Short pins map to ShortMarker3 and weak pins to EmptyMarker3; any other error leaves a
     * breadcrumb with its message and becomes PinUnknownResult.
     */
    private fun toPinError(error: Throwable): PinResult {
        return when (error) {
            is PinException.ShortPinException -> {
                ShortMarker3
            }
            is PinException.WeakPinException -> {
                EmptyMarker3
            }
            else -> {
                AppDynamicsReporter.leaveBreadcrumb(efjll.eyijj(14264) + error.message)
                PinUnknownResult
            }
        }
    }

    companion object {
        /** The results channel, for the result handler that publishes into it. */
        internal fun getResultSubjectOf(owner: PinVerifier2): ChannelLike<PinResult> = owner.pinResult

        internal fun mapCipherResult(owner: PinVerifier2, result: CipherResult, pin: String): PinResult =
            owner.toPinResult(result, pin)
    }
}
