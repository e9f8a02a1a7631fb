/*
 * Lets a CharSequence be iterated as Chars through CharSequences.charIterator.
 */
package app.core

public class CharSequenceIterable2(private val source: CharSequence) : Iterable<Char> {

	override fun iterator(): Iterator<Char> {
		return CharSequences.charIterator(source)
	}
}
