package app.core

/**
 * Shared AbstractHelpers singleton, constructed with a null argument.
 */
object EmptyHelpers : AbstractHelpers(null)
