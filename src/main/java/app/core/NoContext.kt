/*
 * Singleton StateBase built with a null argument and shared as one instance.
 */
package app.core

object NoContext : StateBase(null)
