/*
 * One shared ControlBase instance, built with a null argument.
 */
package app.core

internal object EmptyElement : ControlBase(null)
