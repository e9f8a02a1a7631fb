/*
 * Top-level functions that each pass their arguments unchanged to a helper object
 * (CollectionsKtBase, CollectionsMutators, ArrayListFactory, ListFactory and others) and return
 * its result; reverseList is the one exception and calls java.util.Collections.reverse directly.
 * The file-level suppression of INVISIBLE_MEMBER and INVISIBLE_REFERENCE lets this file use the
 * stdlib-internal WasExperimental annotation. Parameters and results are star-projected, so any
 * element type is accepted but callers must cast what comes back. The file holds no state of its
 * own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.Collections
import java.util.Enumeration

import kotlin.WasExperimental
import kotlin.jvm.JvmName

/**
 * Accepts an Enumeration of any element type; the Iterator comes back star-projected, so elements
 * read from it are typed Any?.
 */
fun enumerationToIterator(enumeration: Enumeration<*>): Iterator<*> = EnumerationIterators.toIterator(enumeration)

fun removeAllElements(collection: MutableCollection<*>, elements: Array<out Any>) = CollectionsMutators.removeAllFromArray(collection, elements)

fun lastElement(list: List<*>) = CollectionsKtBase.lastOf(list)

/**
 * Takes Any?, so a null element is accepted here, unlike listOfValues and listOfAll, whose varargs
 * are non-null Any.
 */
fun singletonListOf(o: Any?) = ListFactory.listOfSingle(o)

fun anyMatches(iterable: Iterable<*>, predicate: (Any) -> Boolean): Boolean = CollectionsMutators.anyMatch(iterable, predicate)

/**
 * PublishedApi lets public inline functions call this internal function, so its signature becomes
 * part of the binary interface.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun ensureInitialized() = ArrayListFactory.ensureReady()

fun retainAllElements(collection: MutableCollection<*>, elements: Array<out Any>) = CollectionsMutators.retainAllFromArray(collection, elements)

fun mergeElements(collection: Collection<*>, elements: Array<out Any>): List<*> = CollectionsKtBase.plusArray(collection, elements)

@PublishedApi
internal fun getElementAt(iterable: Iterable<*>, index: Int) = IndexedAccess.valueAt(iterable, index)

fun removeIfMatching(collection: MutableCollection<*>, sequence: Sequence<*>) = CollectionsMutators.removeAllInSequence(collection, sequence)

fun lastItem(iterable: Iterable<*>) = CollectionsKtBase.lastOfIterable(iterable)

fun sortWith(list: MutableList<*>, comparator: Comparator<*>) = ListUtilsKt.sortWith2(list, comparator)

fun listOfValues(vararg os: Any): List<*> = ArrayListFactory.listFrom(*os)

fun toListCopy(collection: Collection<*>): List<*> = CollectionsKtBase.copyToList(collection)

fun addAllItems(collection: MutableCollection<*>, iterable: Iterable<*>) = CollectionsMutators.addAllFromIterable(collection, iterable)

fun listOfAll(vararg os: Any): List<*> = ArrayListFactory.listFromAll(*os)

fun firstOrNullOf(list: List<*>) = CollectionsKtBase.firstOrNullIn(list)

fun lastOrNullOf(list: List<*>) = CollectionsKtBase.lastOrNullIn(list)

fun indexOfLast(list: List<*>) = ArrayListFactory.lastIndexIn(list)

/**
 * SinceKotlin and WasExperimental are stdlib version markers; WasExperimental compiles here only
 * because of the file-level suppression.
 */
@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun randomElement(list: List<*>) = CollectionsMutators.pickRandom(list)

fun shuffleList(list: List<*>) = ShuffleOps.shuffle(list)

@PublishedApi
@SinceKotlin("1.3")
internal fun initializeCollections() = ArrayListFactory.initialize()

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun randomElementOrNull(list: List<*>) = CollectionsMutators.pickRandomOrNull(list)

/**
 * Declared to return Comparable<*>?, whereas minItem below is declared Any?, so callers of the two
 * see different static types.
 */
@SinceKotlin("1.4")
fun maxItem(iterable: Iterable<*>): Comparable<*>? = CollectionsKtBase.maxOrNullIn(iterable)

/**
 * The result is declared List<*>, so whatever mutable list the helper builds looks read-only to
 * callers unless they cast.
 */
fun mutableListOfItems(vararg os: Any): List<*> = ArrayListFactory.mutableListFrom(*os)

fun singleElement(list: List<*>) = CollectionsKtBase.singleOf(list)

fun minItem(list: List<*>): Any? = CollectionsKtBase.minOrNullIn(list)

/**
 * Unlike the other vararg builders, this one admits null elements and declares an ArrayList
 * result.
 */
fun arrayListOfItems(vararg os: Any?): ArrayList<*> = ArrayListFactory.arrayListFrom(*os)

fun plusElement(collection: Collection<*>, o: Any?): List<*> = CollectionsKtBase.plusOne(collection, o)

fun containsItem(iterable: Iterable<*>, o: Any?) = CollectionsKtBase.containsElement(iterable, o)

// The bits of mask mark the arguments that take their default values.
fun joinToText(iterable: Iterable<*>?, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int, marker: Any?): String = CollectionsKtBase.joinToStringDefault(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker)

fun asSequenceOf(iterable: Iterable<*>): Sequence<*> = CollectionsKtBase.toSequence(iterable)

fun plusAll(collection: Collection<*>, iterable: Iterable<*>): List<*> = CollectionsKtBase.plusIterable(collection, iterable)

/**
 * Collections.reverse reorders the given list in place and returns nothing; a list whose iterator
 * does not support set throws UnsupportedOperationException.
 */
fun reverseList(list: MutableList<*>) = Collections.reverse(list)

/**
 * JvmName fixes the JVM method name to sumOfInt, so renaming the Kotlin function leaves Java
 * callers unaffected.
 */
@JvmName(name = "sumOfInt")
fun sumOfInt(iterable: Iterable<*>): Int = CollectionsKtBase.sumInts(iterable)

// The bits of mask mark the arguments that take their default values.
fun joinToAppendable(iterable: Iterable<*>?, appendable: Appendable?, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int, marker: Any?): Appendable? = CollectionsKtBase.joinToDefault(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, mask, marker)

fun sortedWithComparator(iterable: Iterable<*>, comparator: Comparator<*>): List<*> = CollectionsKtBase.sortedByComparator(iterable, comparator)

fun takeLastItems(iterable: Iterable<*>, n: Int): List<*> = CollectionsKtBase.takeLastN(iterable, n)

fun toListOf(iterable: Iterable<*>): List<*> = CollectionsKtBase.toNewList(iterable)

fun collectionIterator(collection: Collection<*>): ElementIterator = ArrayListFactory.iteratorOver(collection)

fun toSetOf(iterable: Iterable<*>): Set<*> = CollectionsKtBase.toNewSet(iterable)

@PublishedApi
@SinceKotlin("1.3")
internal fun toUnmodifiable(list: List<*>): List<*> = ListFactory.unmodifiable(list)

fun copyOfList(list: List<*>): List<*> = ArrayListFactory.copyList(list)

fun dropItems(list: List<*>, n: Int): List<*> = CollectionsKtBase.dropN(list, n)

// The bits of mask mark the arguments that take their default values.
fun binarySearchItems(list: List<*>?, element: Comparable<*>?, fromIndex: Int, toIndex: Int, mask: Int, marker: Any?): Int = ArrayListFactory.binarySearchDefault(list, element, fromIndex, toIndex, mask, marker)

fun emptyListOf() = ArrayListFactory.emptyList()

@PublishedApi
@SinceKotlin("1.3")
internal fun createListWithCapacity(n: Int): List<*> = ListFactory.withCapacity(n)
