/*
 * Exposes a CharSequence as an Iterable<Char>; each iterator() call starts a fresh pass over its
 * characters.
 */
package app.core

class CharSequenceIterable(private val charSequence: CharSequence) : Iterable<Char> {
    override fun iterator() = charSequence.iterator()
}
