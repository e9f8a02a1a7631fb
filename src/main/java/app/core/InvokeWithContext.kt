package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runInterruptible

/**
 * Runs the block in the given context, which is the caller's own, interrupting its thread if the
 * coroutine is cancelled meanwhile: the served interruptible runner, whose body in that context is
 * private (the same context makes it run in place, without a dispatch).
 */
internal suspend fun <T> invokeWithContext(context: CoroutineContext, block: () -> T): T =
    runInterruptible(context, block)
