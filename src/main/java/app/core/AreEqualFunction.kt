/*
 * Two-argument predicate that compares its arguments with Kotlin's null-safe structural equality.
 */
package app.core

internal object AreEqualFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean = p1 == p2
}
