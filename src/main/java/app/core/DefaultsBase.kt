package app.core

/**
 * The base of the defaults holder [Defaults2]; it holds nothing of its own.
 */
abstract class DefaultsBase
