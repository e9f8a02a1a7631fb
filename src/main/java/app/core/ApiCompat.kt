/*
 * Declares an empty top-level function marked as available since Kotlin 1.4.
 */
package app.core

@SinceKotlin("1.4")
fun noOpStable() {}
