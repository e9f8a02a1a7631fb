/*
 * Exposes an array as a Sequence whose iterator comes from ArrayIterators.iteratorOf.
 */
package app.core

internal class ArrayIterable<out T : Any?>(private val items: Array<out T>) : Sequence<T> {
	override fun iterator(): Iterator<T> {
		return ArrayIterators.iteratorOf(items)
	}
}
