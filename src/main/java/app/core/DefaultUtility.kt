/*
 * Provides one shared instance of AbstractUtility that adds no behavior of its own.
 */
package app.core

internal object DefaultUtility : AbstractUtility()
