/*
 * Adapts a one-argument event function so that each AgreementEvent it receives is passed to the
 * handleEvent method of the receiver, which is cast to AgreementListFragment.
 */
package app.core

class AgreementListCallback(receiver: Any?) : FunctionReference(1, receiver, AgreementListFragment::class.java, decodeString(4601), decodeString(4602), 0), Function1<AgreementEvent, Unit> {
    
    fun onEvent(event: AgreementEvent) {
        (this.receiver as AgreementListFragment).handleEvent(event)
    }
    
    override fun invoke(p1: AgreementEvent) { onEvent(p1) }
}
