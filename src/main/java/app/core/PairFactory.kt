/*
 * Wraps the two arguments of each apply call, in order, into a new Encryptor.
 */
package app.core

import io.reactivex.functions.BiFunction

internal object PairFactory : BiFunction<Any, Any, Encryptor<Any, Any>> {
  override fun apply(first: Any, second: Any): Encryptor<Any, Any> {
    return Encryptor(first, second)
  }
}
