/*
 * Stateless function object that packs three non-null values into a Triple in argument order.
 */
package app.core

object TripleFactory : (Any, Any, Any) -> Triple<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Triple<Any, Any, Any> {
        return Triple(p1, p2, p3)
    }
}
