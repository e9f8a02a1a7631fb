/*
 * Helpers for comparing sets and for hashing collections regardless of order.
 */
package app.core

object CollectionUtils {

    fun <E> setsEqual(c: Set<E>, other: Set<E>): Boolean {
        return if (c.size != other.size) {
            false
        } else {
            c.containsAll(other)
        }
    }

    fun <I> collectionHash(c: Collection<I>): Int {
        var hash = 0
        for (item in c) {
            // Summing makes the hash order-independent; null items add 0, and overflow wraps.
            hash += item?.hashCode() ?: 0
        }
        return hash
    }

}
