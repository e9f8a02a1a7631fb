package app.core

internal class DispatchAction(private val owner: SessionActivity2, private val item: PendingItem) : () -> Unit {

	override fun invoke() = execute()

	/**
	 * Passes [item] to the check of [owner].
	 */
	fun execute() {
		// Runs the owner's enrollment check for item (the timer's completion in enforceEnrollmentCheck).
		owner.checkEnrollment(item)
	}
}
