package app.core

import java.util.concurrent.TimeUnit

/** Maps each [TimeUnit] ordinal to a branch index, from the finest unit (1) to the coarsest (7). */
object TimeUnitMappings {
    /**
     * Sized from TimeUnit.values(), so every ordinal has a slot; any unassigned entry would stay
     * 0. For example, mapping[SECONDS.ordinal] is 4.
     */
    @JvmField
    val enumSwitchMapping: IntArray = IntArray(TimeUnit.values().size).also { mapping ->
        mapping[TimeUnit.NANOSECONDS.ordinal] = 1
        mapping[TimeUnit.MICROSECONDS.ordinal] = 2
        mapping[TimeUnit.MILLISECONDS.ordinal] = 3
        mapping[TimeUnit.SECONDS.ordinal] = 4
        mapping[TimeUnit.MINUTES.ordinal] = 5
        mapping[TimeUnit.HOURS.ordinal] = 6
        mapping[TimeUnit.DAYS.ordinal] = 7
    }
}
