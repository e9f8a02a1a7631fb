package app.core

/**
 * Qualifier identified by a string value.
 */
interface ScopeNamed {
    val value: String
}
