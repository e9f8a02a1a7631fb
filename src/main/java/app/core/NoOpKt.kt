package app.core

import kotlin.SinceKotlin

/**
 * A function that does nothing.
 */
@SinceKotlin("1.6")
public fun noOp(): Unit {}
