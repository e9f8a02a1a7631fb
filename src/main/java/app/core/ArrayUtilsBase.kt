package app.core

/**
 * The array helpers that [ArrayUtils] gives its callers (through its companion), on the served
 * standard library's array functions.
 */
abstract class ArrayUtilsBase {
    /** Whether [array] holds [element], compared by its bits. */
    fun contains(array: ByteArray, element: Byte): Boolean = array.contains(element)

    /** Whether [array] holds [element]. */
    fun contains(array: IntArray, element: Int): Boolean = array.contains(element)

    /** The first index of [element] in [array], or -1. */
    fun indexOf(array: IntArray, element: Int): Int = array.indexOf(element)

    /** The last index of [element] in [array], or -1. */
    fun lastIndexOf(array: IntArray, element: Int): Int = array.lastIndexOf(element)

    /** A sequence over the elements of [array], in order, read as it is iterated. */
    fun <T> asSequence(array: Array<out T>): Sequence<T> = array.asSequence()
}
