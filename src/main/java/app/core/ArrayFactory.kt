/*
 * Each call returns a new all-null array sized to the holder's current item count.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ArrayFactory(private val mappings: ArrayHolder) : Lambda<Array<Any?>?>(0), () -> Array<Any?>? {

    override operator fun invoke(): Array<Any?>? {
        val size = mappings.items.size
        return arrayOfNulls<Any?>(size)
    }
}
