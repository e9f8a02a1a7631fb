/*
 * List helpers that shuffle, fill and sort lists in place through java.util.Collections. The
 * file-level suppression lets the code use kotlin.internal.InlineOnly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.Collections
import java.util.Comparator
import java.util.Random

@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
private inline fun <T> MutableList<T>.shuffle() {
        java.util.Collections.shuffle(this)
}

@Deprecated("Use sortWith(comparator) instead.", ReplaceWith("this.sortWith(comparator)"), DeprecationLevel.ERROR)
@kotlin.internal.InlineOnly
private inline fun <T> MutableList<T>.sortWithLegacy(comparator: Comparator<in T>) {
        throw NotImplementedError()
}

/**
 * Lists of zero or one element are left alone. Larger lists are sorted in natural order, and
 * Collections.sort throws if the list is not mutable at runtime.
 */
fun <T : Comparable<T>?> sort(list: List<T>) {
    if (list.size > 1) Collections.sort(list)
}

@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
inline fun <T> MutableList<T>.shuffle(random: Random) {
        // Passing a seeded Random makes the shuffle order repeatable.
        java.util.Collections.shuffle(this, random)
}

fun <T> sortWith2(list: List<T>, comparator: Comparator<in T>) {
    // Uses the same size guard as sort but orders by the given comparator.
    if (list.size > 1) Collections.sort(list, comparator)
}

@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
inline fun <T> MutableList<T>.fill(value: T) {
        java.util.Collections.fill(this, value)
}

@Deprecated("Use sortWith(Comparator(comparison)) instead.", ReplaceWith("this.sortWith(Comparator(comparison))"), DeprecationLevel.ERROR)
@kotlin.internal.InlineOnly
inline fun <T> MutableList<T>.sortWith(crossinline comparison: (T, T) -> Int) {
        throw NotImplementedError()
}
