package app.core

/**
 * Iterates over the items of [owner] that its predicate rejects.
 */
internal class FilteredIterator(private val owner: FilterSource) :
    Iterator<Any?> {

    /** -1 while the next match is not looked up yet, 1 while [nextItem] holds it, 0 otherwise. */
    var state: Int = -1
    /**
     * Holds the item found by advance until next hands it out.
     */
    var nextItem: Any? = null

    /** The upstream sequence iterator. */
    val delegate: Iterator<Any?> = owner.items().iterator()

    override fun hasNext(): Boolean {
        if (this.state == -1) {
            // Looks ahead once before answering.
            this.advance()
        }
        // A parked item counts as next; otherwise delegate answers.
        return this.state == 1 || this.delegate.hasNext()
    }

    override fun next(): Any? {
        if (this.state == -1) {
            this.advance()
        }
        if (this.state == 1) {
            return nextItem
                .also {
                    // Clear the slot so the parked item is returned only once.
                    nextItem = null
                    state = 0
                }
        }
        return this.delegate.next()
    }

    private fun advance() {
        // Stops at the first item the predicate rejects; if none is left, state becomes 0.
        while (this.delegate.hasNext()) {
            val item = this.delegate.next()
            if (!owner.predicate().invoke(item)) {
                this.nextItem = item
                this.state = 1
                return
            }
        }
        state = 0
    }
}
