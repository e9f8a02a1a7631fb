/*
 * Function object that logs a Throwable and then hands it, with the held OtpPresenter, to
 * OtpPresenter.handleError.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ThrowableHandler4 internal constructor(
    private val threadFactory: OtpPresenter
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) {
        Logger.e(error)
        OtpPresenter.handleError(
            threadFactory,
            error
        )
    }
}
