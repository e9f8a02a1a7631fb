/*
 * Caches a lazily computed value that can be cleared and computed again, with null in the cache
 * meaning not yet computed.
 */
package app.core

class ResettableLazy<T>(context: LazyContext, initializer: Deferred<T>) : LazyBase<T>(context, initializer) {
    private var value: T? = null

    override fun isInitialized(): Boolean = value != null

    /**
     * The check here takes no lock; computeValue checks again under the lock so concurrent first
     * callers compute only once.
     */
    override fun getValue(pinFlow: PinFlowConfig): T {
        if (!isInitialized()) {
            value = computeValue(pinFlow)
        }
        return value ?: throw IllegalStateException(StringTable.get(1756).toString())
    }

    /**
     * The onReset hook sees the old value, possibly null, before it is cleared; this method takes
     * no lock.
     */
    override fun reset() {
        context.config.onReset?.invoke(value)
        value = null
    }

    override fun computeValue(pinFlow: PinFlowConfig): T {
        return synchronized(this) {
            val current = this.value
            if (current == null) {
                val result = super.computeValue(pinFlow)
                this.value = result
                result
            } else {
                current ?: throw IllegalStateException(StringTable.get(1754).toString())
            }
        }
    }
}
