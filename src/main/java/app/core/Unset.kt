/*
 * Declares Unset as a single shared ControlBase instance with no members of its own.
 */
package app.core

object Unset : ControlBase()
