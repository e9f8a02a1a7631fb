/*
 * A closed range of doubles with fixed bounds and inclusive membership, whose equality treats
 * every empty range as the same range.
 */
package app.core

import kotlin.ranges.ClosedFloatingPointRange

internal class DoubleRange(start: Double, endInclusive: Double) :
    ClosedFloatingPointRange<Double> {

    private val _start = start
    private val _endInclusive = endInclusive

    override val start: Double get() = _start
    override val endInclusive: Double get() = _endInclusive


    override fun contains(value: Double): Boolean = value >= _start && value <= _endInclusive

    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b


    /**
     * All empty ranges are equal whatever their bounds, so 5.0..1.0 equals 3.0..2.0.
     */
    override fun equals(other: Any?): Boolean =
        other is DoubleRange && (isEmpty() && other.isEmpty() ||
                _start == other._start && _endInclusive == other._endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * _start.hashCode() + _endInclusive.hashCode()


    /**
     * The negation also makes a range with a NaN bound empty, because every comparison with NaN is
     * false.
     */
    override fun isEmpty(): Boolean = !(_start <= _endInclusive)


    override fun toString(): String = "$_start..$_endInclusive"

}
