/*
 * Singleton ControlBase instance with no members of its own.
 */
package app.core

object UnconfinedDispatcher : ControlBase() {
}
