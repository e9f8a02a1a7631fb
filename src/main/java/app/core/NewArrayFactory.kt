/*
 * Each call returns a fresh null-filled array sized to the owner's items at that moment.
 */
package app.core

class NewArrayFactory(
    @JvmField internal val owner: ArrayOwner
) : Lambda<Array<Any?>?>(0), Function0<Array<Any?>?> {

    override fun invoke(): Array<Any?>? {
        return arrayOfNulls<Any>(owner.items.size)
    }
}
