/*
 * A false answer clears the host session and the SessionManager data, then finishes the activity;
 * a true answer does nothing.
 */
package app.core

internal class ConfirmationHandler(
    private val session: SessionActivity2Host,
    private val activity: SessionActivity2
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (!confirmed) {
            session.clearSession()
            SessionManager.clearAll(activity)

            activity.finish()
        }
    }
}
