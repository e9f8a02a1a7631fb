/*
 * Declares two lateinit-related helpers that use Kotlin's internal annotations, which the
 * file-level suppression makes accessible. checkInitialized has an empty body, and
 * isInitializedIntrinsic throws NotImplementedError if it is ever called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.internal.AccessibleLateinitPropertyLiteral
import kotlin.internal.InlineOnly
import kotlin.reflect.KProperty0

@SinceKotlin(version = "1.2")
@InlineOnly
inline fun checkInitialized(kPro: KProperty0<*>) {
}

private fun isInitializedIntrinsic(@AccessibleLateinitPropertyLiteral kPro: KProperty0<*>): Boolean {
    throw NotImplementedError("Implementation is intrinsic")
}
