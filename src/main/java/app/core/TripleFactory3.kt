package app.core

/**
 * Provider of [Triple] instances
 */
internal object TripleFactory3 : TripleFactory<Any, Any, Any, Triple<Any, Any, Any>> {

    /**
     * Create a triple of elements
     *
     * @param first     First element
     * @param second    Second element
     * @param third     Third element
     * @return          Triple instance
     */
    override fun create(
        first: Any,
        second: Any,
        third: Any
    ): Triple<Any, Any, Any> {

        // Create a new instance of the triple with
        // the needed data
        return Triple(
            first = first,
            second = second,
            third = third
        )
    }
}
