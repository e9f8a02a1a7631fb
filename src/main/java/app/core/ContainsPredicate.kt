/*
 * Predicate that is true when the wrapped collection contains the argument.
 */
package app.core

class ContainsPredicate(private val collection: Collection<@JvmSuppressWildcards Any?>) : (Any?) -> Boolean {
  override fun invoke(id: Any?) :Boolean { return collection.contains(id) }
}
