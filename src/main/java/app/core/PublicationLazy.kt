package app.core

import java.util.concurrent.atomic.AtomicReference

/**
 * The initializer may run on several threads at once, but the first value stored is the one every
 * read returns.
 */
internal class PublicationLazy<out T>(initializer: () -> T) : Lazy<T> {
    @Volatile
    private var initializer: (() -> T)? = initializer
    private val _value = AtomicReference<Any?>(UninitializedValue)

    override val value: T
        get() {
            val current = _value.get()
            if (current === UninitializedValue) {
                val initializerValue = initializer
                if (initializerValue != null) {
                    val newValue = initializerValue()
                    if (_value.compareAndSet(UninitializedValue, newValue)) {
                        initializer = null
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return _value.get() as T
        }

    override fun isInitialized(): Boolean = _value.get() !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
