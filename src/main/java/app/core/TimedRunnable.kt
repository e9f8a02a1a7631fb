/*
 * Wraps a Runnable with a time and a sequence count so tasks can be ordered and stored as segment
 * nodes, which record their segment and index. Running it runs the wrapped block. Ordering
 * compares time first and uses count only to break ties, so tasks with equal times keep count
 * order.
 */
package app.core

import kotlin.jvm.JvmField

class TimedRunnable(
    private val block: Runnable,
    private val count: Long = 0L,
    @JvmField val time: Long = 0L
) : Comparable<TimedRunnable>, Runnable, SegmentNode {
    override var segment: SegmentB<*>? = null
    override var index: Int = 0

    override fun run() {
        block.run()
    }

    override fun toString(): String {
        return "TimedRunnable(time=" + this.time + ", run=" + this.block + ')'
    }

    override fun compareTo(other: TimedRunnable): Int {
        val thisTime = this.time
        val otherTime = other.time
        val sameTime = thisTime == otherTime
        val cCode: Int
        if (sameTime) {
            // When times are equal, count decides: two tasks at time 5 with counts 1 and 3 give -1
            // for the first.
            cCode = if (this.count < other.count) -1 else if (this.count == other.count) 0 else 1
        } else {
            // Times differ in this branch, so the equality test here never yields 0.
            cCode = if (thisTime < otherTime) -1 else if (thisTime == otherTime) 0 else 1
        }
        return cCode
    }
}
