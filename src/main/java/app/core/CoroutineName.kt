package app.core

/**
 * Context element that carries the name of a coroutine.
 */
data class CoroutineName(val name: String) : ContextElementBase(Key) {

    companion object Key : Provider3<CoroutineName>

    /**
     * Overrides the data-class format, giving "CoroutineName(x)" rather than
     * "CoroutineName(name=x)".
     */
    override fun toString() = "CoroutineName($name)"
}
