package app.core

/**
 * Names an object in messages and hints: the simple name of its class.
 */
internal object NameResolver {
    fun resolveName(obj: Any): String? = classSimpleName(obj)
}
