/*
 * Combines two values into a Kotlin Pair, first argument first, for APIs that take a
 * BinaryFunction.
 */
package app.core

object PairCreator : BinaryFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t: Any, u: Any): Pair<Any, Any> = t to u
}
