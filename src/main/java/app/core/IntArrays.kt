/*
 * Private helpers build a UIntArray from UInt varargs, or by filling an IntArray from init.
 */
package app.core

@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
private inline fun unsignedIntArrayOf(vararg elements: UInt): UIntArray = elements

@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
private inline fun IntArray(size: Int, init: (Int) -> UInt): UIntArray {
	val storage = IntArray(size)
	for (index in 0 until size) {
		// toInt keeps the bits, so 4294967295u is stored as -1 and reads back unchanged.
		storage[index] = init(index).toInt()
	}
	return storage.asUIntArray()
}
