package app.core

import kotlin.jvm.internal.FunctionReference

class PinLoginDispatcher(receiver: Any?) : FunctionReference(
    1,
    receiver,
    PinLoginFragment::class.java,
    efjll.eyijj(17561),
    efjll.eyijj(17562),
    0
), Function1<ControlBase, Unit> {
    /**
     * Forwards to PinLoginFragment.handleControl; receiver must be a PinLoginFragment or the cast
     * throws.
     */
    override fun invoke(p1: ControlBase) {
        PinLoginFragment.handleControl(receiver as PinLoginFragment, p1)
    }
}
