/*
 * Forwards select registration to the StateOwner's registerSelect, passing the select instance and
 * function with a fixed argument of 1.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.selects.SelectInstance

class SuspendActionAdapter(private val handler: StateOwner): DeferredValue {
    override fun accept(selectInstance: SelectInstance, function: Function2<Any?, Continuation<*>, Any?>) = handler.registerSelect(selectInstance, 1, function)
}
