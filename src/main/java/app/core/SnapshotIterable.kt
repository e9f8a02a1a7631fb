package app.core

class SnapshotIterable internal constructor(private val source: Sequence<*>) : Sequence<Any?> {
    /**
     * Copies the whole source on each call, so the source must be finite.
     */
    override fun iterator(): Iterator<Any?> {
        // Iterates a reversed copy of the source
        val list = source.toMutableList()
        list.reverse()
        return list.iterator()
    }

}
