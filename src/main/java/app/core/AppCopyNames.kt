package app.core

import java.io.File
import kotlin.contracts.ExperimentalContracts
import kotlin.coroutines.CoroutineContext

// Names under which the app group's copies of the Kotlin and kotlinx libraries reach the served types,
// and the small partners that those copies call and no library serves.

// The context element that a coroutine exception handler is (ErrorHandler4).
typealias ExceptionHandlerElement = CoroutineContext.Element

/** The key of the exception handler [ErrorHandler4], which its companion is. */
abstract class ErrorHandlerKey : CoroutineContext.Key<ErrorHandler4>

/** Thrown to stop a file walk whose error handler answered [OnErrorAction.TERMINATE]. */
class TerminateException(file: File) : FileSystemException(file)

/** Throws unless [index] is an element index of a list of [size] elements. */
internal fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
}

/** Throws unless [fromIndex]..[toIndex] is a range of a list of [size] elements. */
internal fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
}

// The keys of a ReadOnlyMap are its MapKeyView.
typealias KeysView<K> = MapKeyView<K>

/** A live view of the values of [map]: size, lookups and iteration read the map each time. */
class ValuesView<V> internal constructor(private val map: ReadOnlyMap<*, V>) : AbstractCollection<V>() {
    override val size: Int get() = map.size
    override fun contains(element: V): Boolean = map.containsValue(element)
    override fun iterator(): Iterator<V> {
        val entries = map.entries.iterator()
        return object : Iterator<V> {
            override fun hasNext(): Boolean = entries.hasNext()
            override fun next(): V = entries.next().value
        }
    }
}

/** The keys of the entries that [entries] yields. */
class MapKeyIterator<K> internal constructor(private val entries: Iterator<Map.Entry<K, *>>) : Iterator<K> {
    override fun hasNext(): Boolean = entries.hasNext()
    override fun next(): K = entries.next().key
}

/** A map that hands out the map it stands on (MapDelegateView). */
interface MapLike<K, out V> {
    fun asMap(): Map<K, V>
}

/** A marker with no members, which EnrollmentMarker extends. */
interface MarkerInterface2

/**
 * The default members of kotlinx's `Deferred` that `CoroutineExtensions` forwards to: a job is a context
 * element, so each one answers as the element does; a job added to it replaces it.
 */
object JobDefaults {
    fun cancel(job: kotlinx.coroutines.Job) = job.cancel(null)

    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        element.minusKey(key)

    fun plusJob(element: CoroutineContext.Element, job: Job): Job = job

    fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
        element.plus(context)

    fun <R> fold(element: CoroutineContext.Element, initial: R,
                 operation: BinaryFunction<in R, in CoroutineContext.Element, out R>): R =
        element.fold(initial) { acc, e -> operation.invoke(acc, e) }

    fun <E : CoroutineContext.Element> get(element: CoroutineContext.Element, key: CoroutineContext.Key<E>): E? =
        element[key]
}

