/*
 * Maps an index range to the substring of the wrapped sequence; for "hello", 1..3 gives "ell".
 */
package app.core

import kotlin.ranges.IntRange as TextMatch
import kotlin.text.substring as textOf

internal class CharSequenceMapper(private val sequence: CharSequence) : Function1<TextMatch, String> {
    override fun invoke(it: TextMatch): String {
        return sequence.textOf(it)
    }
}
