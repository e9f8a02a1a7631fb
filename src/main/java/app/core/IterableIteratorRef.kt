/*
 * Singleton function reference to Iterable.iterator: invoking it on any Iterable returns that
 * iterable's iterator.
 */
package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

object IterableIteratorRef : FunctionReferenceImpl(1, Iterable::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0), (Iterable<*>) -> Any? {
    override fun invoke(iterable: Iterable<*>): Iterator<*> {
        return iterable.iterator()
    }
}
