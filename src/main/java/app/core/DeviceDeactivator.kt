/*
 * Deactivates the device by reading the stored serial number, asking the API to delete the device
 * with the given reason, logging that reason and then wiping local state. Both the success path
 * and the error path do the same wipe: clean the key holder, reset storage while keeping the app
 * key, create a new session and clear the repository. The two paths run the first two of these
 * steps in opposite order. If any step in the main chain fails, the error is logged and the
 * fallback wipe runs, so a failed server call still ends with local state reset.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.enrollment.model.DeleteDeviceRequest
import io.reactivex.Completable

class DeviceDeactivator(
    private val sessionClient: SessionStore,
    private val apiService: ApiService,
    private val coroutineScope: SessionStore2,
    private val executionModifier: CryptoProvider,
    private val logger: Logger2?,
    private val sessionService: KeyHolder2
) : DeactivationParams {

    override fun deactivate(reason: DeactivationReason): Completable {
        return sessionClient.getStoredSerialNumber()
            .map { createDeleteRequest(reason, it) }
            .flatMapCompletable { apiService.deleteDevice(it) }
            .andThen(Completable.fromCallable { logDeactivation(reason) })
            .andThen(Completable.fromCallable { clearSessionOnSuccess() })
            .andThen(getDeviceId())
            .andThen(executionModifier.createSession())
            .andThen(coroutineScope.repository().clearAll())
            .onErrorResumeNext { handleDeactivationError(it) }
    }

    private fun logDeactivation(reason: DeactivationReason): Unit? =
        logger?.logInfo(StringTable.lookup(2344) + reason.name)

    private fun clearSession() =
        sessionService.clean()

    private fun clearSessionOnSuccess() =
        clearSession()

    /**
     * Errors raised inside this fallback chain are not caught again and reach the subscriber.
     */
    private fun handleDeactivationError(error: Throwable): Completable =
        logger?.logError(error, LogLevel.ERROR).let {
            getDeviceId()
                .andThen(Completable.fromCallable(this::clearSession))
                .andThen(executionModifier.createSession())
                .andThen(coroutineScope.repository().clearAll())
        }

    /**
     * The stored app key is read, storage is cleared, and the key is stored again.
     */
    override fun getDeviceId(): Completable =
        sessionClient.getStoredAppKey().flatMapCompletable { deviceId ->
            sessionClient.clearAll().andThen(sessionClient.saveStoredAppKey(deviceId))
        }

    private fun createDeleteRequest(reason: DeactivationReason, serialNumber: String): DeleteDeviceRequest =
        DeleteDeviceRequest(serialNumber, reason)

}
