/*
 * Wraps a HostFragment receiver as a one-argument function that passes each CredentialEvent to
 * HostFragment.onCredentialEvent.
 */
package app.core

class CredentialEventAdapter(receiver: Any) : FunctionReference(
    1,
    receiver,
    HostFragment::class.java,
    efjll.eyijj(11020),
    efjll.eyijj(11021),
    0
), Function1<CredentialEvent, Unit> {
    override fun invoke(p1: CredentialEvent) {
        handle(p1)
    }

    fun handle(event: CredentialEvent) {
        // The cast throws if the constructor's receiver is not a HostFragment.
        HostFragment.onCredentialEvent(receiver as HostFragment, event)
    }
}
