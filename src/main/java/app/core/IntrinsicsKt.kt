/*
 * Declares a generic function with no working body: calling it throws
 * UnsupportedOperationException, and the message says it is implemented as an intrinsic. The
 * suppression lets it use stdlib-internal annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.reflect.KType

@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> intrinsicType(): KType =
    throw UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.")
