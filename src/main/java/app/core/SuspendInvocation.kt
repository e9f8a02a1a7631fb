/*
 * Calls owner's function on args[0] through args[3] and emits the result, so args needs at least
 * four elements.
 */
package app.core

internal class SuspendInvocation(private val owner: Invoker) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, args: Array<Any?>) {
        val function4 = owner.function
        val result = function4.invoke(args[0], args[1], args[2], args[3])
        collector.emit(result)
    }
}
