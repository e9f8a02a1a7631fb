/*
 * Singleton ControlBase created with a null constructor argument.
 */
package app.core

object EmptyContext3 : ControlBase(null)
