package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The element that [asContextElement] gives: on each thread where the coroutine resumes it sets
 * [threadLocal] to [value] and gives back what the thread held, which [store] puts back when the
 * coroutine leaves the thread. Its key, [ThreadLocalKey], is equal for the same thread local.
 */
internal class ThreadLocalValueStore<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : ValueStore<T>, ThreadContextElement<T> {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun load(context: CoroutineContext): T {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    override fun store(context: CoroutineContext, value: T) {
        threadLocal.set(value)
    }

    override fun updateThreadContext(context: CoroutineContext): T = load(context)

    override fun restoreThreadContext(context: CoroutineContext, oldState: T) = store(context, oldState)

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
