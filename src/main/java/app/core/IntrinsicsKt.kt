@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * This body always throws UnsupportedOperationException; the function works only where the call is
 * handled as an intrinsic.
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> intrinsicType(): TypeDescriptor =
    throw UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.")
