/*
 * Lazily walks the owner's source iterator and passes each element through the owner's transform,
 * one element per next call.
 */
package app.core

class MappingIterator internal constructor(
    private val owner: MappingSequence
) : Iterator<Any?> {
    val delegate = owner.source.iterator()

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(
    ): Any? {
        val source = delegate.next()
        return owner.transform(source)
    }
}
