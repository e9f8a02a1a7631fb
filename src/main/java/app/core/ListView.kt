/*
 * Read-only collection over a ListSource: add always throws via Errors.unsupported, maxSize comes
 * from the source, and iteration requires source.list to be a ChunkedList.
 */
package app.core

class ListView<E : Any>(
    private val source: ListSource,
    private val iteratorFactory: kotlin.Function2<Function1<Any, Boolean>, Any, Any>
) : SizedCollectionBase<E>()
{
    override fun add(element: E): Boolean {
        Errors.unsupported()
    }

    override val maxSize: Int
        get() = source.size()

    override fun iterator(): Iterator<E> = (source.list as ChunkedList).iteratorWith(predicate =  iteratorFactory)
}
