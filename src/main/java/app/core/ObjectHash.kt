/*
 * Returns the receiver's hashCode, or 0 when the receiver is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
@InlineOnly
private inline fun Any?.safeHashCode(): Int{
    return this?.hashCode() ?: 0
}
