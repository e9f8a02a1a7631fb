package app.core

/**
 * Three longs held together, as [ValueFactory2] builds them.
 */
data class LongTriple(val first: Long, val second: Long, val third: Long)
