/*
 * Adapts a PIN block status callback to PinLoginFragment's static handler.
 */
package app.core

import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus

class PinBlockStatusHandler(private val receiver: Any?) : Function1<PinBlockStatus, Unit> {
    override fun invoke(status: PinBlockStatus) {
        handleStatus(status)
    }

    fun handleStatus(status: PinBlockStatus) {
        // The cast throws unless the receiver is a PinLoginFragment.
        PinLoginFragment.onPinBlockStatus(receiver as PinLoginFragment, status)
    }
}
