package app.core

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray

/**
 * Performs the given action on each element of the array, starting from the end.
 */
inline fun <T> Array<T>.forEachReversed(f: (T) -> Unit) {
    // On an empty array lastIndex is -1, so the range is empty and f never runs.
    for (index in lastIndex downTo 0) {
        // Because the function is inline, a return inside f leaves the caller and stops the loop.
        f(this[index])
    }
}

/**
 * Performs the given action on each element of the array.
 */
@Deprecated("Use the native Kotlin version", ReplaceWith("forEach(f)"))
inline fun <T> Array<T>.forEachLegacy(f: (T) -> Unit) {
    // Same order as forEach: index 0 up to lastIndex.
    for (index in this.indices) {
        f(this[index])
    }
}

/**
 * Performs the given action on each element of the array, passing its index too.
 */
@Deprecated("Use the native Kotlin version", ReplaceWith("forEachIndexed(f)"))
inline fun <T> Array<T>.forEachIndexedLegacy(f: (Int, T) -> Unit) {
    for (index in this.indices) {
        f(index, this[index])
    }
}

/**
 * Performs the given action on each element of the array, starting from the end.
 * The action takes the index of the element and the element itself as parameters.
 */
inline fun <T> Array<T>.forEachIndexedReversed(f: (Int, T) -> Unit) {
    // Indices are passed in descending order, so the first call gets lastIndex.
    for (index in lastIndex downTo 0) {
        f(index, this[index])
    }
}

/**
 * Returns a [Sequence] over this [SparseIntArray].
 */
fun <T> SparseIntArray.intSparseSequence(): Sequence<Int> {
    return SparseIntArrayIterable(this)
}

/**
 * Returns a [Sequence] that returns the values from this [SparseArray].
 */
fun <T> SparseArray<T>.sparseSequence(): Sequence<T> {
    return SparseArraySequence(this)
}

/**
 * Returns a [Sequence] that returns the values from this [SparseBooleanArray].
 */
fun SparseBooleanArray.booleanSparseSequence(): Sequence<Boolean> {
    return SparseBooleanIterable(this)
}
