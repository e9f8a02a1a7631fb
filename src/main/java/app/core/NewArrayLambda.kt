/*
 * Supplies a fresh null-filled array sized to the owner's current element count.
 */
package app.core

internal class NewArrayLambda(private val owner: ArrayHolder) :
    Function0<Array<Any?>?> {
    override fun invoke(): Array<Any?>? =
        arrayOfNulls<Any>(owner.elements.size)
}
