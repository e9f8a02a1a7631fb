package app.core

/**
 * Combines three values into a [Triple].
 */
object TripleCreator : Creator3<Any, Any, Any, Triple<Any, Any, Any>> {
    /**
     * The argument order is kept: first, second and third map to the Triple's positions.
     */
    override fun create(first: Any, second: Any, third: Any) =
                Triple(first, second, third)
}
