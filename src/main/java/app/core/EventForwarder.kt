/*
 * Adapts an EventDispatcher into a one-argument function, so each RestrictedBase passed to invoke
 * goes to the dispatcher's deliverMessage.
 */
package app.core

import kotlin.jvm.internal.FunctionReference

internal class EventForwarder(dispatcher: Any?) :
    FunctionReference(1, dispatcher, EventDispatcher::class.java, StringTable.get(1422), StringTable.get(1423), 0),
    (RestrictedBase) -> Unit {

    override fun invoke(p1: RestrictedBase) {
        onFrame(p1)
    }

    fun onFrame(restrictedBase: RestrictedBase) {
        (receiver as EventDispatcher).deliverMessage(restrictedBase)
    }
}
