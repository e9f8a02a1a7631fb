/*
 * Declares EmptyState2 as a single shared AbstractHelpers instance.
 */
package app.core

object EmptyState2 : AbstractHelpers()
