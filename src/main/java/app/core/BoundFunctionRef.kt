/*
 * Wraps a receiver as a function that passes each AbstractEmptyBase to
 * OtpScanFragment.forwardScanState; the receiver must be an OtpScanFragment.
 */
package app.core

class BoundFunctionRef(receiver: Any?) : Function1<AbstractEmptyBase, Unit> {
    private val receiver: Any? = receiver

    override fun invoke(p1: AbstractEmptyBase) {
        (receiver as OtpScanFragment).forwardScanState(p1)
    }
}
