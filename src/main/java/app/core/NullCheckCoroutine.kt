package app.core

/** Suspending predicate that reports whether the given value is non-null. */
class NullCheckCoroutine : suspend (Any?) -> Boolean {
    /**
     * Never actually suspends; the result is true for any non-null value, including an empty
     * string or zero.
     */
    override suspend fun invoke(p1: Any?): Boolean {
        return p1 != null
    }
}
