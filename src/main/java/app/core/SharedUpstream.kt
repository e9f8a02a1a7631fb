/*
 * Delegates Provider2 to upstream; fuse passes this wrapper, with the given context, capacity and
 * overflow policy, to FlowCounterOps.fuse.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

internal class SharedUpstream<T>(private val upstream: Provider2<T>) : Provider2<T> by upstream,
    OkHttpClient<T>,
    Fusible<T> {
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        FlowCounterOps.fuse(this, context, capacity, onBufferOverflow)
}
