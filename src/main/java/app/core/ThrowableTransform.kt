/*
 * Applies the transform and returns null when it throws any Throwable.
 */
package app.core

class ThrowableTransform(private val transform: (Throwable) -> Throwable) :
    (Throwable) -> Throwable? {
    override fun invoke(error: Throwable): Throwable? {
        return runCatching { transform(error) }.getOrNull()
    }
}
