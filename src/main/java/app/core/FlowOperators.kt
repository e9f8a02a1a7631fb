/*
 * Groups factory functions that each take a source flow and, for most of them, a suspending
 * function argument, and return a newly built Flow wrapper with no other step. Each call creates a
 * separate wrapper, so the same source can be wrapped several times. The suspending arguments are
 * passed as plain functions whose last parameter is a Continuation and whose result is Any?.
 */
package app.core

import kotlin.BuilderInference
import kotlin.coroutines.Continuation

import kotlinx.coroutines.ExperimentalCoroutinesApi

object FlowOperators {
    @ExperimentalCoroutinesApi
    fun <T, R> scanWith(source: Flow<T>, initial: R, @BuilderInference transform: Function3<R, T, Continuation<R>, Any?>): Flow<R> {
        return FlowScope(source, initial, transform)
    }

    /**
     * The result type pairs each element with its position as an IndexedValue.
     */
    fun <T> withIndex(source: Flow<T>): Flow<IndexedValue<T>> {
        return SafeCollectorFlow(source)
    }

    fun <T, R> mapEach(source: Flow<T>, transform: BinaryFunction<T, Continuation<R>, Any?>): Flow<R> {
        return CollectableFlow(source, transform)
    }

    fun <T> takeWhileAsync(source: Flow<T>, predicate: BinaryFunction<T, Continuation<Boolean>, Any?>): Flow<T> {
        return TakeWhileAsyncFlow(source, predicate)
    }

    fun <T> distinctUntilChanged(source: Flow<T>): Flow<T> {
        return TransformingEmitter(source)
    }

    @ExperimentalCoroutinesApi
    fun <T> mapLatest(source: Flow<T>, transform: Function3<T, T, Continuation<T>, Any?>): Flow<T> {
        return MapLatestFlow(source, transform)
    }

    inline fun <reified R> castTo(s: Flow<*>): Flow<R> {
        return FlowTransform2(s)
    }

    fun <T> onEachSuspend(source: Flow<T>, action: BinaryFunction<T, Continuation<Unit>, Any?>): Flow<T> {
        return OnEachSuspendFlow(source, action)
    }

    fun <T, R> transformLatest(source: Flow<T>, transform: BinaryFunction<T, Continuation<R>, Any?>): Flow<R> {
        return TransformedFlow2(source, transform)
    }

    fun <T> filterSuspend(source: Flow<T>, predicate: BinaryFunction<T, Continuation<Boolean>, Any?>): Flow<T> {
        return TransformingFlow4(source, predicate)
    }
}
