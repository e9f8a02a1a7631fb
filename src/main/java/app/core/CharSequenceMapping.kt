/*
 * Pairs a character iterator over source with a transform; mapChar returns the transform's result
 * for one Char unchanged, null included.
 */
package app.core

class CharSequenceMapping(private val source: CharSequence, private val transform: (Char) -> Any?) : CharSequenceSource<Char, Any?> {

	override fun mapChar(c: Char): Any? {
		val v = transform(c)
		return v
	}

	override fun sourceIterator(): Iterator<Char> {
		return CharSequences.charIterator(source)
	}
}
