/*
 * Base for mutable lists built on java.util.AbstractList, leaving add at index, removeAt, set and
 * size to subclasses.
 */
package app.core

import java.util.AbstractList

import kotlin.SinceKotlin

@SinceKotlin("1.1")
abstract class CountedMutableList<E> : AbstractList<E>(), MutableList<E> {
    abstract override fun add(index: Int, element: E)

    abstract override fun removeAt(index: Int): E

    abstract override fun set(index: Int, element: E): E

    abstract override val size: Int
}
