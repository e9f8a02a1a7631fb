package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import io.reactivex.Completable

/**
 * The SDK's app reset controller. DeviceDeactivator is the implementation.
 */
interface DeactivationParams {

    /**
     * Deletes the device on the server, then wipes the local data.
     */
    fun deactivate(reason: DeactivationReason): Completable

    /**
     * Wipes the local data of the stored device without a server call.
     */
    fun getDeviceId(): Completable
}
