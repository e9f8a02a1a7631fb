@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.internal.getProgressionLastElement
import kotlin.ranges.CharProgressionIterator

public open class CharProgression
/**
 * Creates CharProgression within the specified range [rangeStart] and [rangeEnd] with the specified [step].
 */
internal constructor
    (
    rangeStart: Char,
    rangeEnd: Char,
    step: Int
) : Iterable<Char> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE overflows back to itself, so toString's -step would print a
        // negative step.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = rangeStart
    /**
     * The last element in the progression.
     */
    public val last: Char = getProgressionLastElement(rangeStart.toInt(), rangeEnd.toInt(), step).toChar()
    /**
     * The step of the progression.
     */
    public val step: Int = step

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    // Every empty progression equals every other, whatever its bounds or step, and hashCode
    // returns -1 for all of them to match.
    override fun equals(other: Any?): Boolean =
        other is CharProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first.code + last.code) + step)

    override fun toString(): String = if (step > 0) StringBuilder().append(first).append("..").append(last).append(" step ").append(step).toString() else StringBuilder().append(first).append(" downTo ").append(last).append(" step ").append(-step).toString()

    public companion object {
    }

}
