/*
 * Shared function object that returns the iterator of whatever Iterable it receives.
 */
package app.core

class IteratorMapper internal constructor() : (Iterable<*>) -> Iterator<*> {

    override fun invoke(iterable: Iterable<*>): Iterator<*> {
        return iterable.iterator()
    }

    companion object {
        val MAPPER = IteratorMapper()
    }
}
