package app.core

/**
 * Sealed, so subclasses are limited to this package and module.
 */
sealed class ControlBase
