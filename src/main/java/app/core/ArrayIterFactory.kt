package app.core

class ArrayIterFactory internal constructor(private val values: IntArray) : LambdaBase<Iterator<Int>>(0), Function0<Iterator<Int>> {
    /**
     * Each invoke builds a new iterator over values via IntArray.iterator.
     */
    override fun invoke(): Iterator<Int> = values.iterator()
}
