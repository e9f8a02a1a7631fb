/*
 * Shared constants and helpers for a hash structure: a minimum capacity of 16, a REHASH marker
 * symbol, and wrap, which reuses a single MarkedValue for null and another for true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.internal.Symbol as MarkerSymbol

private const val MIN_CAPACITY = 1 shl 4
private const val GOLDEN_RATIO = -0x61c88647
internal val REHASH_MARKER = MarkerSymbol("REHASH")
private val NULL_SENTINEL = MarkedValue(null)
private val TRUE_SENTINEL = MarkedValue(true)

internal fun noImpl(): Nothing = throw UnsupportedOperationException("not implemented")

/** Wraps [value], reusing shared instances for `null` and `true`. */
internal fun wrap(value: Any?): MarkedValue = when {
  value == null -> NULL_SENTINEL
  value == true -> TRUE_SENTINEL
  else -> MarkedValue(value)
}
