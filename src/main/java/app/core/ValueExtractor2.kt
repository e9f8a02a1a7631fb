/*
 * Maps a Pair to the result of its value() call.
 */
package app.core


object ValueExtractor2 : Function<Pair<*, *>, Any> {
    override fun apply(tuple: Pair<*, *>): Any = tuple.value()
}
