/*
 * Ignores its argument and returns the stored value, so ConstantLong(7) gives 7 for any input.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ConstantLong internal constructor(private val value: Long) : Lambda<Long>(1), (Any?) -> Long {

    override operator fun invoke(o: Any?): Long {
        return value
    }
}
