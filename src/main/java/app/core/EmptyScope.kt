package app.core

/**
 * Stateless singleton [ScopeState].
 */
object EmptyScope : ScopeState()
