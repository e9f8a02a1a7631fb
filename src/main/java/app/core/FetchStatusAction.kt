/*
 * Invoking it only makes the view show the ASHE_FETCH_STATUS error.
 */
package app.core

internal class FetchStatusAction(
    private val session: EnrollmentView
) : () -> Unit {

    override fun invoke() {
        fetchStatus()
    }

    fun fetchStatus() {
        session.showError(ErrorCode.ASHE_FETCH_STATUS)
    }
}
