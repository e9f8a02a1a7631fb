/*
 * One-argument function object that returns its argument unchanged, null included.
 */
package app.core

import kotlin.jvm.internal.Lambda

/**
 * Identity function.
 */
object IdentityFunction : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
