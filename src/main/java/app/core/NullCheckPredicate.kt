/*
 * A single shared predicate that returns true exactly when its argument is null.
 */
package app.core

object NullCheckPredicate : LambdaBase<Boolean>(1), Function1<Any?, Boolean> {
    
    override fun invoke(p1: Any?): Boolean = p1 == null
}
