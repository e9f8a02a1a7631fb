package app.core

/**
 * Stateless function that maps each tuple to its stored value.
 */
object ValueExtractor2 : Function<Tuple2<*, *>, Any> {
    override fun apply(tuple: Tuple2<*, *>): Any = tuple.value()
}
