/*
 * A single shared instance of RestrictedBase that adds no members of its own.
 */
package app.core

internal object EmptyState : RestrictedBase()
