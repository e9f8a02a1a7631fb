/*
 * Acts as a one-shot suspending block that emits the value held in source to collector and then
 * clears source. Invoking it copies the captured references into a new instance and starts that
 * copy at label 0. If emit suspends, a later resumption enters label 1, which only rethrows a
 * failed result before reaching the shared clearing step.
 */
package app.core

import kotlin.coroutines.Continuation

class MapLatestContinuation<T> internal constructor(
    completion: Continuation<*>?,
    val source: MutableRef<T?>,
    private val mapper: TimeoutRef,
    private val collector: Emitter2<T?>,
    val state: MutableRef<T?>
) : LambdaImpl(1, completion), Function1<Continuation<Unit>, Any?> {
    private var label = 0
    override fun ghdmt(completion: Continuation<*>): Continuation<Unit> {
        return MapLatestContinuation(completion, source, mapper, collector, state)
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        // Running a fresh copy leaves this instance at label 0, so it can be invoked again.
        return (ghdmt(p1) as MapLatestContinuation<*>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val obj = getCoroutineSuspended
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // A held Symbols.NULL is emitted as null; any other value, including a plain null,
                // is emitted unchanged.
                val value = source.value.let { if (it === Symbols.NULL) null else it }
                // The label is set before emit, so a resumption after suspension lands in the
                // label 1 branch.
                label = 1
                if (collector.emit(value, this) === obj) {
                    return obj
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This is reached directly when emit does not suspend, or through label 1 after
        // resumption, so source is cleared only after the emission has finished.
        source.value = null
        return Unit
    }
}
