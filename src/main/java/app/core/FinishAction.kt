/*
 * Finishes the captured ApprovalButton each time this callback is invoked.
 */
package app.core

class FinishAction(private val alreadySelected: ApprovalButton) : () -> Unit {
    override fun invoke() {
        alreadySelected.finish()
    }
}
