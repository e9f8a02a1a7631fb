package app.core

/**
 * Exposes a boolean array as a lazily iterated sequence of its flags.
 */
public class BooleanArrayIterable(private val flags: BooleanArray) : Sequence<Boolean> {
    override fun iterator(): Iterator<Boolean> {
        return flags.iterator();
    }
}
