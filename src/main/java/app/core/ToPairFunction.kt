/*
 * An RxJava BiFunction that combines two values with Tuples.of.
 */
package app.core

import io.reactivex.functions.BiFunction

object ToPairFunction : BiFunction<Any, Any, Encryptor<*, *>> {

    override fun apply(t: Any, u: Any): Encryptor<*, *> {
        return Tuples.of(t, u)
    }
}
