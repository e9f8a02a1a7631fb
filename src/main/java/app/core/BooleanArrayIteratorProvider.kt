/*
 * Supplies a fresh iterator over the wrapped boolean array each time it is invoked.
 */
package app.core

class BooleanArrayIteratorProvider internal constructor(private val flags: BooleanArray) :
    LambdaBase<Iterator<Boolean>>(0), Function0<Iterator<Boolean>> {

    override fun invoke(): Iterator<Boolean> = flags.iterator()
}
