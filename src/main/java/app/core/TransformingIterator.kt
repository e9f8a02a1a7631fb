/*
 * Iterates a TransformingSequence's source and maps each element with its transformer, passing a
 * running zero-based index along with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

class TransformingIterator<T, R> internal constructor(
    @JvmField internal val owner: TransformingSequence<T, R>
) : Iterator<R> {
    val delegate: Iterator<T> = TransformingSequence.sourceOf(owner).iterator()
    var index: Int = 0

    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    override fun next(): R {
        val transformer = TransformingSequence.transformerOf(owner)
        val i = index
        index = i + 1
        // After Int.MAX_VALUE calls the index wraps to a negative value, so the call throws before
        // transforming.
        if (i < 0) {
            throwIndexOverflow()
        }
        return transformer.invoke(i, delegate.next())
    }
}
