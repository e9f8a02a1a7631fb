/*
 * Extension on any Emitter2 that suspends the caller for the given delay through
 * Delays.suspendFor.
 */
package app.core

suspend fun Emitter2<*>.delayedScopeAction(
    delay: Long,
) {
    Delays.suspendFor(delay)
}
