package app.core

// Pair-like names used for kotlin.Pair: the key button pairs, the BiFunction pair factories and Tuples.of.
typealias Encryptor<A, B> = Pair<A, B>
typealias Tuple<A, B> = Pair<A, B>

object Tuples {
    /**
     * Pairs both values in order, first then second; nulls are kept.
     */
    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
}
