/*
 * A single shared ControlBase instance, built with a null constructor argument.
 */
package app.core

object EmptyContext : ControlBase(null)
