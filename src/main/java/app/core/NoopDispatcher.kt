/*
 * A single internal DispatchMode instance that adds no members of its own.
 */
package app.core

internal object NoopDispatcher : DispatchMode()
