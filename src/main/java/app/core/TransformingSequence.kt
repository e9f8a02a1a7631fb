/*
 * Sequence that pairs a source sequence with a function of an Int and an element, and leaves the
 * iteration to TransformingIterator.
 */
package app.core

class TransformingSequence<T, R>(
        private val sequence: Sequence<T>,
        private val transformer: BinaryFunction<Int, T, R>
    ) : Sequence<R> {
    override fun iterator(): Iterator<R> = TransformingIterator(this)

    companion object {
        @JvmStatic
        fun <T, R> transformerOf(owner: TransformingSequence<T, R>): BinaryFunction<Int, T, R> = owner.transformer

        @JvmStatic
        fun <T, R> sourceOf(owner: TransformingSequence<T, R>): Sequence<T> = owner.sequence
    }
}
