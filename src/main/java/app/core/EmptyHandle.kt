/*
 * A single shared HandleState instance that adds no members of its own.
 */
package app.core

object EmptyHandle : HandleState()
