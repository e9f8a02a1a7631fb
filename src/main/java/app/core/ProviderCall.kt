package app.core

/**
 * Resolves an instance of [Any] from [registry] for [key], passing [block] along.
 */
internal class ProviderCall(
    private val registry: Scope,
    private val key: ProviderKey,
    private val block: NoArgFunction<Any?>
) : LambdaBase<Any?>(0), NoArgFunction<Any?> {

    override fun invoke(): Any? {
        // The lookup is made under type Any, so the key alone picks the definition. block is
        // handed to the registry unchanged.
        return registry.get(Any::class, key, block)
    }
}
