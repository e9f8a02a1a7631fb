package app.core

import java.util.Collections
import java.util.Enumeration

// The collection helpers that CollectionUtils.kt forwards to; each hands the call on to the
// standard library.

typealias ElementIterator = Iterator<Any?>

internal object EnumerationIterators {
    fun toIterator(enumeration: Enumeration<*>): Iterator<*> = enumeration.iterator()
}

@Suppress("UNCHECKED_CAST")
internal object CollectionsMutators {
    fun removeAllFromArray(collection: MutableCollection<*>, elements: Array<out Any>): Boolean =
        (collection as MutableCollection<Any?>).removeAll(elements)

    fun retainAllFromArray(collection: MutableCollection<*>, elements: Array<out Any>): Boolean =
        (collection as MutableCollection<Any?>).retainAll(elements)

    fun removeAllInSequence(collection: MutableCollection<*>, sequence: Sequence<*>): Boolean =
        (collection as MutableCollection<Any?>).removeAll(sequence)

    fun addAllFromIterable(collection: MutableCollection<*>, iterable: Iterable<*>): Boolean =
        (collection as MutableCollection<Any?>).addAll(iterable)

    fun anyMatch(iterable: Iterable<*>, predicate: (Any) -> Boolean): Boolean =
        iterable.any { predicate(it as Any) }

    fun pickRandom(list: List<*>): Any? = list.random()

    fun pickRandomOrNull(list: List<*>): Any? = list.randomOrNull()
}

@Suppress("UNCHECKED_CAST")
internal object CollectionsKtBase {
    fun lastOf(list: List<*>): Any? = list.last()

    fun lastOfIterable(iterable: Iterable<*>): Any? = iterable.last()

    fun plusArray(collection: Collection<*>, elements: Array<out Any>): List<*> = collection + elements

    fun plusOne(collection: Collection<*>, o: Any?): List<*> = collection + o

    fun plusIterable(collection: Collection<*>, iterable: Iterable<*>): List<*> = collection + iterable

    fun copyToList(collection: Collection<*>): List<*> = collection.toList()

    fun firstOrNullIn(list: List<*>): Any? = list.firstOrNull()

    fun lastOrNullIn(list: List<*>): Any? = list.lastOrNull()

    fun maxOrNullIn(iterable: Iterable<*>): Comparable<*>? = (iterable as Iterable<Comparable<Any>>).maxOrNull()

    fun minOrNullIn(list: List<*>): Any? = (list as List<Comparable<Any>>).minOrNull()

    fun singleOf(list: List<*>): Any? = list.single()

    fun containsElement(iterable: Iterable<*>, o: Any?): Boolean = (iterable as Iterable<Any?>).contains(o)

    // The bits of mask mark the arguments that take their default values.
    fun joinToStringDefault(iterable: Iterable<*>?, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int, marker: Any?): String =
        iterable!!.joinToString(
            if (mask and 1 != 0) ", " else separator!!,
            if (mask and 2 != 0) "" else prefix!!,
            if (mask and 4 != 0) "" else postfix!!,
            if (mask and 8 != 0) -1 else limit,
            if (mask and 16 != 0) "..." else truncated!!,
            if (mask and 32 != 0) null else transform)

    // The bits of mask mark the arguments that take their default values.
    fun joinToDefault(iterable: Iterable<*>?, appendable: Appendable?, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int, marker: Any?): Appendable? =
        iterable!!.joinTo(
            appendable!!,
            if (mask and 2 != 0) ", " else separator!!,
            if (mask and 4 != 0) "" else prefix!!,
            if (mask and 8 != 0) "" else postfix!!,
            if (mask and 16 != 0) -1 else limit,
            if (mask and 32 != 0) "..." else truncated!!,
            if (mask and 64 != 0) null else transform)

    fun toSequence(iterable: Iterable<*>): Sequence<*> = iterable.asSequence()

    fun sumInts(iterable: Iterable<*>): Int = (iterable as Iterable<Int>).sum()

    fun sortedByComparator(iterable: Iterable<*>, comparator: Comparator<*>): List<*> =
        (iterable as Iterable<Any?>).sortedWith(comparator as Comparator<Any?>)

    fun takeLastN(iterable: Iterable<*>, n: Int): List<*> = iterable.toList().takeLast(n)

    fun toNewList(iterable: Iterable<*>): List<*> = iterable.toList()

    fun toNewSet(iterable: Iterable<*>): Set<*> = iterable.toSet()

    fun dropN(list: List<*>, n: Int): List<*> = list.drop(n)
}

internal object IndexedAccess {
    fun valueAt(iterable: Iterable<*>, index: Int): Any? = iterable.elementAt(index)
}

// ListUtilsKt is the class of ListUtils.kt; Kotlin reaches its functions through this object.
internal typealias ListUtilsKt = ListUtilsFunctions

@Suppress("UNCHECKED_CAST")
internal object ListUtilsFunctions {
    fun sortWith2(list: MutableList<*>, comparator: Comparator<*>) =
        app.core.sortWith2(list as MutableList<Any?>, comparator as Comparator<in Any?>)

    fun sort(list: MutableList<*>) = app.core.sort<Comparable<Any>>(list as List<Comparable<Any>>)
}

internal object ShuffleOps {
    fun shuffle(list: List<*>): List<*> = list.shuffled()
}

internal object ListFactory {
    fun listOfSingle(o: Any?): List<*> = listOf(o)

    fun unmodifiable(list: List<*>): List<*> = Collections.unmodifiableList(list)

    fun withCapacity(n: Int): List<*> = ArrayList<Any?>(n)
}

@Suppress("UNCHECKED_CAST")
internal object ArrayListFactory {
    // Called once from ensureInitialized; there is nothing to prepare.
    fun ensureReady() {
    }

    // Called once from initializeCollections; there is nothing to prepare.
    fun initialize() {
    }

    fun listFrom(vararg os: Any): List<*> = listOf(*os)

    fun listFromAll(vararg os: Any): List<*> = os.asList()

    fun mutableListFrom(vararg os: Any): List<*> = mutableListOf(*os)

    fun arrayListFrom(vararg os: Any?): ArrayList<*> = arrayListOf(*os)

    fun lastIndexIn(list: List<*>): Int = list.lastIndex

    fun iteratorOver(collection: Collection<*>): ElementIterator = collection.iterator()

    fun copyList(list: List<*>): List<*> = list.toList()

    fun emptyList(): List<*> = kotlin.collections.emptyList<Any?>()

    // The bits of mask mark the arguments that take their default values.
    fun binarySearchDefault(list: List<*>?, element: Comparable<*>?, fromIndex: Int, toIndex: Int, mask: Int, marker: Any?): Int =
        (list as List<Comparable<Any>>).binarySearch(
            element as Comparable<Any>?,
            if (mask and 2 != 0) 0 else fromIndex,
            if (mask and 4 != 0) list.size else toIndex)
}
