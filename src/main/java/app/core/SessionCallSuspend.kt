/*
 * Suspend function object that adapts a collector plus an argument array to the owner's
 * five-parameter handler. invoke first builds a fresh instance through create, so the lateinit
 * fields are set for each call, and invokeSuspend then reads them.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class SessionCallSuspend(internal val owner: SessionOwner) :
     suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    private lateinit var input: FlowCollector<Any?>
    private lateinit var arguments: Array<Any?>

    fun create(input: FlowCollector<Any?>, arguments: Array<Any?>): SessionCallSuspend {
        val result = SessionCallSuspend(owner)
        result.input = input
        result.arguments = arguments
        return result
    }

    override suspend fun invoke(input: FlowCollector<Any?>, arguments: Array<Any?>) {
        create(input, arguments).invokeSuspend()
    }

    // Passes the first four arguments on to the owner's handler
    suspend fun invokeSuspend() {
        // Needs at least four arguments: extra ones are ignored, and fewer throw
        // ArrayIndexOutOfBoundsException.
        owner.handler.invoke(input, arguments[0], arguments[1], arguments[2], arguments[3])
    }
}
