/*
 * RxJava Function that returns each ValueHolder it receives unchanged.
 */
package app.core

import io.reactivex.functions.Function

object NonNullMapper : Function<ValueHolder<Any?>, ValueHolder<Any?>> {
    override fun apply(product: ValueHolder<Any?>) = product
}
