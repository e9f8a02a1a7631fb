/*
 * A single shared ControlBase instance constructed with null.
 */
package app.core

object NullContext : ControlBase(null)
