/*
 * Closed integer range with step 1 that also works as an IntProgression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

public class IntRangeValue(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    public override fun contains(value: Int): Boolean = first <= value && value <= last
    public override fun isEmpty(): Boolean = first > last

    /**
     * Every empty range equals every other, so 5..1 equals 1..0, while non-empty ranges must match
     * both ends.
     */
    public override fun equals(other: Any?): Boolean =
        other is IntRangeValue && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else first * 31 + last

    public override fun toString(): String = "$first..$last"

    companion object {
        /**
         * 1..0 has first greater than last, so it is empty.
         */
        public val EMPTY: IntRangeValue = IntRangeValue(1, 0)
    }
}
