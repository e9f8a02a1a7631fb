package app.core

import kotlin.SinceKotlin

/**
 * A collection of constants for use with signed numeric types in Kotlin.
 */
object NumberLimits {
  /**
   * As const vals these are inlined into callers at compile time, so changes need callers
   * recompiled.
   */
  @SinceKotlin("1.3")
  const val WORD_BITS = 64
  @SinceKotlin("1.3")
  const val BYTE_BITS = 8
  const val MIN_LONG = Long.MIN_VALUE
  const val MAX_LONG = Long.MAX_VALUE
}
