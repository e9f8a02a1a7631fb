/*
 * Each invocation returns a new iterator over the wrapped float array.
 */
package app.core

class FloatIteratorProvider internal constructor(private val values: FloatArray) : LambdaBase<Iterator<Float>>(0), Function0<Iterator<Float>> {
    override fun invoke(): Iterator<Float> = values.iterator()
}
