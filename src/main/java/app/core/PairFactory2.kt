/*
 * Singleton RxJava combiner that packs two values into a Tuple in argument order.
 */
package app.core

import io.reactivex.functions.BiFunction

object PairFactory2 : BiFunction<Any, Any, Tuple<Any, Any>> {
  override fun apply(first: Any, second: Any): Tuple<Any, Any> = Tuple(first, second)
}
