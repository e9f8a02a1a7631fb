package app.core

class PinLoginDispatcher(private val receiver: Any?) : Function1<ControlBase, Unit> {
    /**
     * Forwards to PinLoginFragment.dispatchEvent; receiver must be a PinLoginFragment or the cast
     * throws.
     */
    override fun invoke(p1: ControlBase) {
        PinLoginFragment.dispatchEvent(receiver as PinLoginFragment, p1)
    }
}
