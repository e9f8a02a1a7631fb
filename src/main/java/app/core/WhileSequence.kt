package app.core

/**
 * The items of source up to the first one that fails predicate; FlowIterator walks it.
 */
class WhileSequence<T>(val source: Sequence<T>, val predicate: (T) -> Boolean) : Sequence<T> {
    override fun iterator(): Iterator<T> = FlowIterator(this)
}
