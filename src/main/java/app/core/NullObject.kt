/*
 * Singleton ControlBase instance that adds no state or behaviour itself.
 */
package app.core

object NullObject : ControlBase()
