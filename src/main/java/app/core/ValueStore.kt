/*
 * Coroutine context element that loads and stores a value of type S against a context.
 */
package app.core

import kotlin.coroutines.CoroutineContext

public interface ValueStore<S> : kotlin.coroutines.CoroutineContext.Element {
    public fun load(context: CoroutineContext): S
    public fun store(context: CoroutineContext, value: S)
}
