/*
 * Orders elements by their dispatcher's order, casting each to StackFrameContinuation first.
 */
package app.core

class EntryOrderComparator<T>() : Comparator<T> {
    override fun compare(o: T?, o1: T?): Int = NullableComparisons.compareNullable((o as StackFrameContinuation).dispatcher.order, (o1 as StackFrameContinuation).dispatcher.order)
}
