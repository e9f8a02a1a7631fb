/*
 * Exposes a BooleanArray as an Iterable through the array's own iterator.
 */
package app.core

class BooleanArrayIterable2(private val values: BooleanArray) : Iterable<Boolean> {

    override fun iterator(): Iterator<Boolean> {
        return values.iterator()
    }
}
