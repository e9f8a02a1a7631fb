/*
 * Turns a line reader into an iterator by reading one line ahead. hasNext fetches and caches the
 * next line, and next hands that line out and clears the cache.
 */
package app.core

import java.util.NoSuchElementException

class LineIterator internal constructor(private val reader: Reader2) : Iterator<String> {

    private var nextLine: String? = null
    /**
     * Set once readLine returns null, so the reader is never read again.
     */
    private var done = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !done) {
            nextLine = reader.reader.readLine()
            if (nextLine == null) done = true
        }
        return nextLine != null
    }

    override operator fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val answer = nextLine
        nextLine = null
        return answer!!
    }
}
