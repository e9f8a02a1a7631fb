/*
 * Private UShortArray builders that work directly on the signed ShortArray storage underneath.
 */
package app.core

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun UNSIGNED_SHORT_ARRAY(size: Int, init: (Int) -> UShort): UShortArray {
    val shorts = ShortArray(size)
    var index = 0
    while (index < size) {
        // Calls init in index order from 0. toShort keeps the 16-bit pattern, so 65535u is stored
        // as -1.
        shorts.set(index, init.invoke(index).toShort())
        index++
    }

    return UShortArray(shorts)
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private fun UNSIGNED_SHORT_ARRAY_OF(vararg elements: UShort): UShortArray {
    return UShortArray(elements.asShortArray())
}
