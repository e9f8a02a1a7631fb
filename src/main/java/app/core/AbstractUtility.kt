/*
 * Declares an empty sealed class, whose subclasses must share its package and module.
 */
package app.core

sealed class AbstractUtility
