/*
 * Views a DoubleStream as a Sequence; iterating consumes the stream once.
 */
package app.core

import java.util.stream.DoubleStream

class DoubleStreamSequence(val stream: DoubleStream) : Sequence<Double> {
    override fun iterator(): Iterator<Double> {
        return stream.iterator()
    }
}
