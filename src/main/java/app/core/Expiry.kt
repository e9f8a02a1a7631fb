/*
 * Expiry helpers over epoch-second timestamps; null never counts as expired.
 */
package app.core

fun Long?.isExpired() = this != null && nowSeconds() >= this

fun Long?.toRemainingMillis(): Long? = this?.let { (it - nowSeconds()) * 1000 }

private fun nowSeconds() = System.currentTimeMillis() / 1000
