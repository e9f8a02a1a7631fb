package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Base class of the dispatcher that is exposed as `Dispatchers.Main`.
 */
public abstract class MainDispatcher : CoroutineDispatcher() {
    /**
     * Returns the public name of this dispatcher, or null if it is neither the main nor its immediate variant.
     */
    @InternalCoroutinesApi
    protected fun describeMainDispatcher(): String? {
        val main: MainDispatcher = MainDispatchers.main
        // Identity comparison: only the exact shared main instance gets this name.
        if (this === main) {
            return "Dispatchers.Main"
        }
        // A dispatcher without an immediate variant throws here; this counts as having none.
        val immediate: MainDispatcher? = try {
            main.getImmediate()
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) {
            return "Dispatchers.Main.immediate"
        }
        return null
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun toString(): String {
        val description = describeMainDispatcher()
        // Dispatchers that are neither main nor immediate print their class name and address.
        return description ?: classSimpleName(this) + "@" + identityHashHex(this)
    }

    public abstract fun getImmediate(): MainDispatcher
}
