/*
 * A Flow2 collector that discards every emitted value and returns at once.
 */
package app.core

object NoopContinuation : Flow2<Any?> {
    override suspend fun emit(value: Any?) {}
}
