/*
 * Holds either a value or the error that replaced it. Success only means there is no error, so a
 * success may still carry a null value.
 */
package app.core

data class AttemptResult<out T> @PublishedApi internal constructor(val value: T?, val error: Throwable?) {

    val isFailure: Boolean get() = error != null

    val isSuccess: Boolean get() = error == null

    inline fun <R> map(transform: (value: T?) -> R): AttemptResult<R> {
        // On failure, transform is skipped and the same instance is returned. Otherwise anything
        // transform throws becomes the new error, so a throwing transform gives
        // AttemptResult(null, t).
        if (error != null)
            return this as AttemptResult<R>
        var thrown: Throwable?
        var asResult: R? = null
        try {
            asResult = transform(value)
            thrown = null
        } catch (t: Throwable) {
            thrown = t
        }
        return AttemptResult(asResult, thrown)
    }

}
