package app.core

import io.reactivex.functions.BiFunction

/**
 * Keeps argument order: t becomes the first element and u the second.
 */
object PairFactoryB : BiFunction<Any, Any, Tuple2<Any, Any>> {
    override fun apply(t: Any, u: Any): Tuple2<Any, Any> {
        return Tuple2(t, u)
    }
}
