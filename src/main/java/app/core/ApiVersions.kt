/*
 * Declares empty public functions whose only content is their @SinceKotlin annotation: five marked
 * 1.1 and one marked 1.3.
 */
package app.core

import kotlin.SinceKotlin

@SinceKotlin("1.1") @Suppress("unused")
public fun setVersion1_1A() {
}

@SinceKotlin("1.1") @Suppress("unused")
public fun setVersion1_1B() {
}

@SinceKotlin("1.1") @Suppress("unused")
public fun setVersion1_1C() {
}

/**
 * Unlike the others, this one does not suppress unused warnings.
 */
@SinceKotlin("1.3")
public fun setVersion1_3() {
}

@SinceKotlin("1.1") @Suppress("unused")
public fun setVersion1_1D() {
}

@SinceKotlin("1.1") @Suppress("unused")
public fun setVersion1_1E() {
}
