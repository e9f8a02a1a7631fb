/*
 * Wraps OtpScanFragment's event handler as a one-argument function reference, so each
 * AbstractUtility event passed in reaches OtpScanFragment.forwardSdkEvent with the bound fragment.
 */
package app.core

class ConnectionCleanupAdapter(
    owner: OtpScanFragment
) : FunctionReference(1, owner, OtpScanFragment::class.java, EncodedStrings.decode(11011), EncodedStrings.decode(11012), 0), Function1<AbstractUtility, Unit> {

    override fun invoke(event: AbstractUtility) {
        forwardEvent(event)
    }

    fun forwardEvent(event: AbstractUtility) {
        OtpScanFragment.forwardSdkEvent(this.receiver as OtpScanFragment, event)
    }
}
