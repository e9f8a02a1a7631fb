package app.core

/**
 * A sequence that maps each item of a source, one at a time as it is read.
 */
interface CharSequenceSource<T, R> : Sequence<R> {
    fun sourceIterator(): Iterator<T>

    fun mapChar(c: T): R

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val source = sourceIterator()

        override fun hasNext(): Boolean = source.hasNext()

        override fun next(): R = mapChar(source.next())
    }
}
