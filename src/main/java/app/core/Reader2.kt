package app.core

import java.io.BufferedReader

/**
 * The lines of reader, read one at a time by LineIterator.
 */
class Reader2(val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator(this)
}
