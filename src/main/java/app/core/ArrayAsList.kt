/*
 * Overloads of iterator that wrap each primitive array type in its matching primitive iterator
 * class. Callers get an iterator with no boxing, whatever the element type, by calling the one
 * name iterator.
 */
package app.core

fun iterator(array: ShortArray): ShortIterator = ShortArrayIterator(array)

fun iterator(array: LongArray): LongIterator = LongArrayIterator(array)

fun iterator(array: BooleanArray): BooleanIterator = BooleanArrayIterator(array)

fun iterator(array: DoubleArray): DoubleIterator = DoubleArrayIterator(array)

fun iterator(array: FloatArray): FloatIterator = FloatArrayIterator(array)

fun iterator(array: ByteArray): ByteIterator = ByteArrayIterator(array)

fun iterator(array: IntArray): IntIterator = IntArrayIterator(array)

fun iterator(array: CharArray): CharIterator = CharArrayIterator(array)
