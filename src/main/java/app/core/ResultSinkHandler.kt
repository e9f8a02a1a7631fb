/*
 * Bridges ApiCall callbacks to a suspended continuation. An exception resumes it with a failure,
 * while an ErrorResponse resumes it normally with the error as its value.
 */
package app.core

import kotlinx.coroutines.CancellableContinuation

class ResultSinkHandler internal constructor(
    @JvmField internal val continuation: CancellableContinuation<Any?>
) : ErrorHandler {

    override fun handleException(call: ApiCall, th: Throwable) {
        continuation.resumeWith(Result.failure(th))
    }

    override fun handleError(call: ApiCall, error: ErrorResponse) {
        continuation.resumeWith(Result.success(error))
    }
}
