/*
 * Serves as a two-argument callback that stores each coroutine context element it receives in a
 * shared array, at the slot given by a shared counter, and then advances that counter. The first
 * argument is ignored and Unit is returned.
 */
package app.core

import kotlin.Unit as UnitValue
import kotlin.coroutines.CoroutineContext as ContextNode
import kotlin.jvm.internal.Ref.IntRef as IntCounter
import kotlin.coroutines.CoroutineContext

class ElementCollector internal constructor(
    private val elements: Array<ContextNode?>,
    private val index: IntCounter,
) : LambdaBase<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        collect(first as UnitValue, second as CoroutineContext.Element)
        return UnitValue
    }

    fun collect(
        unit: UnitValue,
        element: CoroutineContext.Element,
    ) {
        // The caller must size the array for every element; a call with no slot left throws
        // ArrayIndexOutOfBoundsException.
        elements[index.element++] = element
    }
}
