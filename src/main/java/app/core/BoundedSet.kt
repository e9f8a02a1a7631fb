package app.core

import kotlin.jvm.internal.markers.KMutableSet

@SinceKotlin("1.1")
internal abstract class BoundedSet<E> : java.util.AbstractSet<E>(), MutableSet<E>, KMutableSet {
    abstract override fun add(element: E): Boolean

    /**
     * Number of elements in the set, returned by [size].
     */
    abstract val maxSize: Int

    /**
     * The size is always maxSize, whatever add has stored, because this getter is final.
     */
    final override val size: Int get() = maxSize
}
