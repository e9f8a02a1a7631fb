package app.core

/**
 * Compares the value that [function] selects from its argument with [key].
 */
class ComparingFunction(
    private val function: Function1<Any?, Any?>,
    private val key: Comparable<*>?
) : Function1<Any?, Int> {
    override fun invoke(p1: Any?): Int {
        // The cast throws unless the selected value is Comparable or null; nulls go to
        // compareNullable.
        val left = function.invoke(p1) as Comparable<*>?

        return compareValues(left, key)
    }
}
