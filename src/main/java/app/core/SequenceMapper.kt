/*
 * A function adapter that formats each SequenceItem with the given formatter.
 */
package app.core

internal class SequenceMapper(private val formatter: SequenceFormatter) : Function1<SequenceItem, CharSequence> {

    override fun invoke(it: SequenceItem): CharSequence = formatter.format(it)

}
