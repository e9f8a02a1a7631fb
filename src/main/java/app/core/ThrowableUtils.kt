/*
 * Lets Kotlin code call addSuppressed on any Throwable by routing it through ThrowableSupport;
 * HidesMembers makes this extension take priority over the member function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.SinceKotlin
import kotlin.internal.HidesMembers

class ThrowableUtils private constructor() : ThrowableSupport() {
    companion object {
        @JvmStatic
        @SinceKotlin("1.1")
        @HidesMembers
        public inline fun Throwable.addSuppressed(exception: Throwable) {
            ThrowableSupport.addSuppressed(this, exception)
        }
    }
}
