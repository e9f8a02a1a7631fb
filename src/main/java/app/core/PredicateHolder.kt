package app.core

/**
 * The operator that holds the predicate its collector tests each value with.
 */
interface PredicateHolder<T> {
    val predicate: suspend (T) -> Boolean
}
