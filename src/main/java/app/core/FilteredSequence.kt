/*
 * A lazy sequence that yields only the source elements matching the predicate. It pulls from the
 * source only when hasNext or next needs another element.
 */
package app.core

class FilteredSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean,
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {

            val iterator = sequence.iterator()

            var self: T? = null

            var hasSelf: Boolean = false

            var lastItem: Boolean = false

            /**
             * Advances the source until a match is held in self, or sets lastItem so later hasNext
             * calls stop querying the exhausted source.
             */
            fun calcNext() {
                while (iterator.hasNext()) {
                    val self = iterator.next()
                    if (predicate(self)) {
                        this.self = self
                        hasSelf = true
                        return
                    }
                }
                lastItem = true
            }

            override fun hasNext(): Boolean {
                if (!hasSelf && !lastItem) {
                    calcNext()
                }
                return hasSelf
            }

            override fun next(): T {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }

                val result = self
                // Emptying the slot makes the next hasNext fetch a new match instead of returning
                // this one again.
                self = null
                hasSelf = false
                return result as T
            }

        }
    }

}
