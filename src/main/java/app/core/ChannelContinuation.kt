/*
 * Holds the saved state of a suspended EmitterChannel.emit call and re-enters emit when resumed.
 */
package app.core

import kotlin.coroutines.Continuation

class ChannelContinuation(private val channel: EmitterChannel, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    /**
     * Slots for values that must survive a suspension point.
     */
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null
    var savedArg6: Any? = null
    var savedArg7: Any? = null
    var savedArg8: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resumption, so emit can tell re-entry from a
        // fresh call.
        label = label or Int.MIN_VALUE
        return channel.emit(null, this)
    }
}
