/*
 * An error callback for QrVerificationViewModel that logs the throwable, then sets the owner's
 * state to its failed state.
 */
package app.core

class ErrorAction(private val owner: QrVerificationViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onError(error)
    }

    fun onError(error: Throwable) {
        Log2.logError(error)
        owner.stateOf().value = QrVerificationViewModel.failedState(owner)
    }
}
