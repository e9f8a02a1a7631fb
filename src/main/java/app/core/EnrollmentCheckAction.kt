/*
 * Invoking it runs SessionActivity's enrollment check with the stored owner and session.
 */
package app.core

internal class EnrollmentCheckAction(
    private val owner: SessionActivity,
    private val session: SessionActivity2Host
) : () -> Unit {
    override fun invoke() {
        SessionActivity.delegateCheckEnrollment(owner, session)
    }
}
