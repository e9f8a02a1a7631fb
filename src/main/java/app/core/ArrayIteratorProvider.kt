/*
 * Zero-argument function object that returns a fresh iterator over the wrapped array on each call.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ArrayIteratorProvider(private val array: Array<Any?>) : Lambda<Iterator<Any?>>(arity = 0), () -> Iterator<Any?> {
    override fun invoke(): Iterator<Any?> {
        return array.iterator()
    }
}
