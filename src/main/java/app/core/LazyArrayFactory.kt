package app.core

/**
 * Each call gives a fresh array sized to the owner's items at that moment; it does not follow
 * later size changes.
 */
internal class LazyArrayFactory(private val owner: ArrayHolder) :
    Function0<Array<Any?>> {
    /**
     * Creates an array of nulls as long as the owner's items.
     */
    override fun invoke(): Array<Any?> = arrayOfNulls(owner.items.size)

}
