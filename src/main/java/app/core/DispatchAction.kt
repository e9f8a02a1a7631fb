package app.core

internal class DispatchAction(private val owner: SessionActivity2, private val item: PendingItem) : () -> Unit {

	override fun invoke() = execute()

	/**
	 * Passes [item] to the check of [owner].
	 */
	fun execute() {
		// Hands owner and item to a static entry instead of calling a method on owner.
		SessionActivity2.requestEnrollmentCheck(owner, item)
	}
}
