@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow as DataFlow
import kotlinx.coroutines.flow.internal.FusibleFlow as FusibleSource

/**
 * Fuses this source, falling back to the default context, capacity and overflow strategy.
 */
internal fun <T> FusibleSource<T>.fuse(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): DataFlow<T> = fuse(
    context,
    capacity,
    onBufferOverflow,
)
