/*
 * A base iterator over a BackingMap's slots. nextIndex points at the next slot whose entryStates
 * value is non-negative, and lastIndex (-1 when unset) marks the slot that remove deletes.
 */
package app.core

public open class MapIterator<K, V>(public val map: BackingMap<K, V>) {
    public var nextIndex: Int = 0
    public var lastIndex: Int = -1

    init {
        seekNextValid()
    }

    public fun hasNext(): Boolean = nextIndex < map.length

    // Skips slots that hold no entry.
    public fun seekNextValid() {
        while (nextIndex < map.length) {
            if (map.entryStates[nextIndex] >= 0) {
                break
            }
            nextIndex++
        }
    }

    public fun remove() {
        check(lastIndex != -1) { "Call next() before removing element from the iterator." }
        map.ensureMutable()
        map.removeEntryAt(lastIndex)
        // The reset makes a second remove fail the check unless a new element has been fetched in
        // between.
        lastIndex = -1
    }
}
