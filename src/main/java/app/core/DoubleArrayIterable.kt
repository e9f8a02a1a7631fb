/*
 * Lets a DoubleArray be used wherever an Iterable of Double is expected, visiting its elements in
 * order.
 */
package app.core

class DoubleArrayIterable(private val values: DoubleArray) : Iterable<Double> {
    override fun iterator(): Iterator<Double> {
        return values.iterator()
    }
}
