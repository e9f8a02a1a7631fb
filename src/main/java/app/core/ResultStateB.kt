package app.core

/**
 * Adds loading, enabled, visible and error status checks to ApiCall and Bootstrap2.
 */
interface ResultStateB<T> : ApiCall<T>, Bootstrap2<T> {
    override fun isClosed(): Boolean
    fun isLoading(): Boolean
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun isError(): Boolean
}
