/*
 * RxJava BiFunction that combines its two arguments into a Pair, with the first argument first.
 */
package app.core

import io.reactivex.functions.BiFunction

object PairFactoryB : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t: Any, u: Any): Pair<Any, Any> {
        return Pair(t, u)
    }
}
