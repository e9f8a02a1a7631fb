package app.core

/**
 * Emits every value it is invoked with to [owner].
 */
class SuspendInvoker2 internal constructor(
    @JvmField
    internal val owner: Emitter2<Any?>
) {
    /**
     * Suspends until owner's emit returns; anything emit throws reaches the caller.
     */
    suspend operator fun invoke(value: Any?) {
        owner.emit(value)
    }
}
