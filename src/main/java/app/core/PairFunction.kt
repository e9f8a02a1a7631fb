/*
 * Binary function that packs its two arguments, in order, into a Pair.
 */
package app.core


object PairFunction : BinaryFunction<Any, Any, Pair<Any, Any>> {
    override fun invoke(param1: Any, param2: Any): Pair<Any, Any> {
        return Pair(param1, param2)
    }
}
