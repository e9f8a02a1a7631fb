package app.core

/**
 * Renders a [SequenceItem] as text.
 */
fun interface SequenceFormatter {
    fun format(item: SequenceItem): CharSequence
}
