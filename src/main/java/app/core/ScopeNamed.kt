package app.core

import org.koin.core.qualifier.Qualifier

/**
 * Qualifier identified by a string value.
 */
interface ScopeNamed : Qualifier {
    override val value: String
}
