/*
 * Failure callback for a PinLoginController that logs the error, then has the controller's login
 * state handle the default null context.
 */
package app.core

private class ScreenFailureHandler(private val owner: PinLoginController) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        onFailure(p1)
    }

    fun onFailure(e: Throwable) {
        Logger3.logError(e)
        PinLoginController.getLoginState(owner).handle(NullContext.DEFAULT)
    }
}
