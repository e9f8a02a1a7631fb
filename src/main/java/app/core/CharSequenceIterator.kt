/*
 * A CharIterator walks a CharSequence from index 0, moving a cursor forward on each nextChar.
 * CharSequences.charIterator returns a fresh iterator on every call.
 */
package app.core

private class CharSequenceIterator(private val sequence: CharSequence) : CharIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < sequence.length

    override fun nextChar(): Char = sequence[index++]
}

/**
 * Iterators over a CharSequence, through the iterator above.
 */
internal object CharSequences {
    fun charIterator(source: CharSequence): CharIterator = CharSequenceIterator(source)
}
