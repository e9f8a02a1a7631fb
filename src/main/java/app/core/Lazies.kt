/*
 * Factory for LazyHolder instances that picks the implementation by LazyThreadSafetyMode. The
 * plain and lock variants build the same class, and the lock variant also passes in the caller's
 * lock.
 */
package app.core

object Lazies {

    /**
     * NativeLoader.initialize runs once, before the first use of this object.
     */
    init {
        NativeLoader.initialize()
    }

    fun <T> lazy(initializer: () -> T): LazyHolder<T> =
        SynchronizedLazyImpl(initializer)

    fun <T> lazyWithLock(lock: Any?, initializer: () -> T): LazyHolder<T> =
        SynchronizedLazyImpl(initializer, lock)

    fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): LazyHolder<T> =
        when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
            LazyThreadSafetyMode.PUBLICATION -> PublicationLazy(initializer)
            LazyThreadSafetyMode.NONE -> LazyValue(initializer)
        }
}
