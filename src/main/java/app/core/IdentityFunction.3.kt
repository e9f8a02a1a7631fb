package app.core

/**
 * An identity [Mapper] that returns the given [Completion] unchanged.
 */
class IdentityFunction<T, R> internal constructor() : Mapper<Completion, CompletionSource> {
    override fun apply(t: Completion): Completion = t

    companion object {
        @JvmField
        val IDENTITY = IdentityFunction<Any, Any>()
    }
}
