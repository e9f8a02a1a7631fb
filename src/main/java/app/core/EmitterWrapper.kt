/*
 * An emitter that hands each emitted value, together with the delegate, to the wrapper scope's
 * forward call.
 */
package app.core

internal class EmitterWrapper(
    private val delegate: Emitter2<Any?>, private val safeFlowWrapper: SafeFlowWrapper
) : Emitter2<Any?> {
    override suspend fun emit(value: Any?) {
        safeFlowWrapper.scope.forward(delegate, value)
    }
}
