package app.core

/**
 * [Sequence] over the elements of [floats]
 */
class FloatArrayIterable(private val floats: FloatArray) : Sequence<Float> {
    /**
     * Each call starts a fresh pass over the same array, so later writes are seen.
     */
    override fun iterator(): Iterator<Float> {
        return floats.iterator()
    }
}
