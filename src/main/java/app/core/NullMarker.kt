/*
 * Singleton AbstractHelpers instance constructed with a null singleton argument.
 */
package app.core

object NullMarker : AbstractHelpers(singleton = null)
