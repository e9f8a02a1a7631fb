/*
 * Defers a lookup: each invoke resolves CoroutineHost from scope with the stored qualifier and
 * parameter supplier.
 */
package app.core

class ResolveLambda(
    private val scope: Scope,
    private val qualifier: Qualifier,
    private val parameters: () -> Any?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val clazz = CoroutineHost::class
        return scope.resolve(clazz, qualifier, parameters)
    }
}
