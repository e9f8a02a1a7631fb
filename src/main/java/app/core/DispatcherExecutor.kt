/*
 * Lets code that expects a java.util.concurrent Executor run its tasks on a coroutine dispatcher.
 */
package app.core

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * [Executor] that hands every task to the wrapped [CoroutineDispatcher].
 */
public class DispatcherExecutor(@JvmField public val dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(block: Runnable) {
        // Passes an empty context, so the dispatcher sees no job or other context elements for the
        // task.
        dispatcher.dispatch(EmptyCoroutineContext, block)
    }

    override fun toString(): String = dispatcher.toString()
}
