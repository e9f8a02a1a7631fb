/*
 * A second singleton of AbstractNoopBase, distinct from NoopContext.
 */
package app.core

internal object NullScope: AbstractNoopBase()
