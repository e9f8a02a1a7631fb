/*
 * Rx function that returns each ObservableSource it receives unchanged, as the same instance.
 */
package app.core

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object IdentityFunction2 : Function<ObservableSource<Any>, ObservableSource<Any>> {
    override fun apply(s: ObservableSource<Any>): ObservableSource<Any> = s
}
