/*
 * Declares a singleton whose behaviour comes entirely from AbstractNoopBase.
 */
package app.core

object EmptyPlaceholder : AbstractNoopBase()
