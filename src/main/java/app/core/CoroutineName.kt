package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Context element that carries the name of a coroutine.
 */
data class CoroutineName(val name: String) : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Overrides the data-class format, giving "CoroutineName(x)" rather than
     * "CoroutineName(name=x)".
     */
    override fun toString() = "CoroutineName($name)"
}
