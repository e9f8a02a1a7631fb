package app.core

/**
 * Each item of source passed through transform; MappingIterator walks it.
 */
class MappingSequence(val source: Sequence<Any?>, val transform: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = MappingIterator(this)
}
