/*
 * Builds a Value from three ints; outside code can reach it only through the ConstructorMarker3
 * constructor.
 */
package app.core

class ValueFactory private constructor() {
    constructor(marker: ConstructorMarker3?) : this()

    fun create(first: Int, second: Int, third: Int): Value = Value(first, second, third)
}
