/*
 * Callback taking a Boolean that, for a BankState.OpenBank only, asks the presenter's listener to
 * open that state's URL.
 */
package app.core

internal class BankOpenAction(
    private val state: BankState,
    private val presenter: EnrollmentPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(allowed: Boolean) {
        // Any other BankState subtype ends the call without consulting the presenter at all.
        val openBank = state as? BankState.OpenBank ?: return
        if (presenter.isAllowedPackage(openBank.url) || !allowed) {
            presenter.withListener { listener ->
                finishOpen(openBank, listener)
            }
        }
    }

    private fun finishOpen(state: BankState.OpenBank, listener: EnrollmentListener) {
        listener.openBank(state.url)
    }
}
