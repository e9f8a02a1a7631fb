package app.core

import app.core.seaab
import app.core.sirgh
import app.core.vcduh

class ArrayIterFactory internal constructor(private val values: IntArray) : vcduh<Iterator<seaab>>(0), sirgh<Iterator<seaab>> {
    /**
     * Each invoke builds a new iterator over values via IntArray.iterator.
     */
    override fun invoke(): Iterator<seaab> = values.iterator()
}
