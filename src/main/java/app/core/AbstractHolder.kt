/*
 * Declares an empty sealed type, so its subclasses must sit in this package and module.
 */
package app.core

sealed class AbstractHolder
