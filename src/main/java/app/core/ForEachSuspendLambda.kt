/*
 * Sequence-builder body that walks source once and yields transform applied to each element and
 * the one after it. For source 1, 2, 3 it yields transform(1, 2) and then transform(2, 3); a
 * source with zero or one element yields nothing. label picks the entry point: 0 on the first run
 * and 1 after a yield has resumed it, with iterator, previous and builder carrying the loop state
 * across that suspension.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.sequences.SequenceScope

/**
 * Yields the result of [transform] for each element of [source] paired with its successor.
 */
@Suppress("UNCHECKED_CAST")
class ForEachSuspendLambda internal constructor(
    private val source: Sequence<*>,
    private val transform: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<SequenceScope<Any?>, Continuation<Unit>?, Any?> {
    private var label = 0

    private var iterator: Iterator<*>? = null

    private var previous: Any? = null

    private var builder: SequenceScope<*>? = null

    /**
     * Each call makes a fresh instance bound to the given scope, so every run keeps its own label
     * and iterator.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ForEachSuspendLambda(source, transform, completion as Continuation<Any?>?)
        lambda.builder = value as SequenceScope<*>?
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: SequenceScope<Any?>, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as ForEachSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val builder: SequenceScope<Any?>
        val iterator: Iterator<*>
        var current: Any?

        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                builder = this.builder as SequenceScope<Any?>
                iterator = source.iterator()
                if (!iterator.hasNext()) {
                    return Unit // done
                }
                current = iterator.next()
            }
            1 -> {
                current = previous
                iterator = this.iterator!!
                builder = this.builder as SequenceScope<Any?>
                result.throwOnFailure()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        while (iterator.hasNext()) {
            val next = iterator.next()
            val value = transform.invoke(current, next)
            // Locals are lost when yield suspends, so the state is written to fields first and the
            // label 1 branch restores it, with previous becoming the first element of the next
            // pair.
            this.builder = builder
            this.iterator = iterator
            previous = next
            label = 1
            if (builder.yield(value, this) == suspended)
                return suspended
            current = next
        }

        return Unit // done
    }
}
