/*
 * Collects at most one value from a flow into the shared reference, which must start out holding
 * Symbols.NULL. A second emission throws IllegalArgumentException.
 */
package app.core

internal class SingleValueCollector(ref: MutableRef<Any?>) : Emitter2<Any?> {
    private val  collector: MutableRef<Any?> = ref

    override suspend fun emit(value: Any?) {
	    val element: Any? = this.collector.value
	    // Identity comparison, so only that exact marker object counts as empty.
	    if (element === Symbols.NULL) {
	        this.collector.value = value
	    }
	    else {
	        throw IllegalArgumentException("Flow has more than one element".toString())
	    }
	}
}
