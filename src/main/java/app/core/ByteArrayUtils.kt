/*
 * Private unsigned-byte builders: one fills a ByteArray through init and views it as UByteArray,
 * the other returns its vararg.
 */
package app.core

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun createUByteArray(size: Int, init: (index: Int) -> UByte): UByteArray =
    ByteArray(size) { init(it).toByte() }.asUByteArray()

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun uByteArrayOf(vararg elements: UByte): UByteArray = elements
