package app.core

import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus

import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference of arity one.
 */
class PinBlockStatusHandler(receiver: Any?) : FunctionReference(
    1,
    receiver,
    PinLoginFragment::class.java,
    StringTable.lookup(15514),
    StringTable.lookup(15515),
    0
), Function1<PinBlockStatus, Unit> {
    override fun invoke(status: PinBlockStatus) {
        handleStatus(status)
    }

    fun handleStatus(status: PinBlockStatus) {
        // The receiver must be a PinLoginFragment, or this cast fails on every call.
        PinLoginFragment.onPinBlockStatus(receiver as PinLoginFragment, status)
    }
}
