/*
 * Orders StackFrameContinuation items by their dispatcher names through compareNullable. Items of
 * any other type fail the cast.
 */
package app.core

import java.util.Comparator

internal class NameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareNullable((a as StackFrameContinuation).dispatcher.name, (b as StackFrameContinuation).dispatcher.name)
}
