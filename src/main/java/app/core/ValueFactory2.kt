/*
 * Wraps three longs into a LongTriple in argument order; the class has only a private constructor.
 */
package app.core

internal class ValueFactory2 {
    private constructor() {
	}

    fun createTriple(first: Long, second: Long, third: Long): LongTriple {
	    return LongTriple(first, second, third)
	}
}
