package app.core

import java.util.Comparator

/**
 * Returns a comparator that compares [Comparable] objects in natural order.
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = Nulls.defaultComparator()

/**
 * Returns a comparator that compares [Comparable] objects in reversed natural order.
 */
public fun <T : Comparable<T>> reverseOrder(): Comparator<T> = Nulls.reverseComparator()

@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T): T where T : Comparable<T> = ComparableOps.maxOf(a, b)
/**
 * Either argument may be null; Nulls.compare decides where null sorts.
 */
fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = Nulls.compare(a, b)
