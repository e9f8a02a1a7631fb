/*
 * A membership predicate that is true exactly when the wrapped collection contains the argument.
 */
package app.core

class CollectionPredicate internal constructor(private val collection: Collection<*>) : LambdaBase<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = collection.contains(p1)
}
