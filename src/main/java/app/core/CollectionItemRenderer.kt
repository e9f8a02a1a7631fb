/*
 * Renders collection elements as text, writing a placeholder instead of recursing when an element
 * is the collection itself.
 */
package app.core

internal class CollectionItemRenderer(private val collection: AbstractCollection<*>) :
    Function1<Any?, CharSequence> {
    override fun invoke(it: Any?): CharSequence =
        if (it === collection) "(this Collection)" else it.toString()
}
