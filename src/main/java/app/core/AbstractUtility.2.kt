package app.core

/**
 * Sealed, so its subclasses must be declared in the same package and module.
 */
public sealed class AbstractUtility
