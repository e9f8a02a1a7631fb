/*
 * Maps an index to whatever ItemSource.getItem returns for it, including null.
 */
package app.core

internal class IndexLookup(val items: ItemSource) : Function1<Int, Item?> {
    override fun invoke(index: Int): Item? {
        return lookupAt(index)
    }

    fun lookupAt(index: Int): Item? {
        return items.getItem(index)
    }
}
