package app.core

/**
 * Exposes a char array as an Iterable over its characters.
 */
public class CharArrayIterable(private val chars: CharArray) : Iterable<Char> {
    override fun iterator(): Iterator<Char> {
        return chars.iterator();
    }
}
