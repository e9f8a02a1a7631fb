/*
 * Abstract base that joins java.util.AbstractCollection with MutableCollection, leaving add and
 * size to subclasses.
 */
package app.core

import java.util.AbstractCollection

@SinceKotlin("1.1")
public abstract class MutableCollectionBase<E> protected constructor() : AbstractCollection<E>(), MutableCollection<E> {
    abstract override fun add(element: E): Boolean

    abstract override val size: Int
}
