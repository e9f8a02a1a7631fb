package app.core

/**
 * A state without data.
 */
object EmptyMarker3 : RestrictedBase()
