package app.core

import kotlinx.coroutines.internal.AtomicOp as AtomicOperation

/**
 * atomicOp is lateinit, so reading it before assignment throws.
 */
internal abstract class AtomicOpDesc {
    abstract fun prepare(node: AtomicOperation<*>): Any?

    lateinit var atomicOp: AtomicOperation<*>

    abstract fun complete(node: AtomicOperation<*>, affected: Any?)
}
