/*
 * Inverts the Boolean result of a suspending one-argument predicate for a value.
 */
package app.core

suspend fun <P0> (suspend (P0) -> Boolean).negatedBlock(value: P0): Boolean = !this(value)
