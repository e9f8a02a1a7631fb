/*
 * Wraps an IntStream as a Sequence whose iterator consumes that stream.
 */
package app.core

import java.util.stream.IntStream

class IntStreamSequence(private val stream: IntStream) : Sequence<Int> {
    override fun iterator(): Iterator<Int> = stream.iterator()
}
