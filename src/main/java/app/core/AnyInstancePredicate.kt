/*
 * Predicate that is true for any non-null value and false for null.
 */
package app.core

@JvmField
val AnyInstancePredicate = object : Function1<Any?, Boolean> {
    override fun invoke(it: Any?) = it is Any
}
