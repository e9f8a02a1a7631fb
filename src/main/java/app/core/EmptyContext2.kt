/*
 * Singleton instance of AbstractContext with no members of its own.
 */
package app.core

internal object EmptyContext2: AbstractContext()
