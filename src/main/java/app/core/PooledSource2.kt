/*
 * Wraps a ByteSource and, when closed, gives its share of a pooled reference-counted resource back
 * to the pool.
 */
package app.core

class PooledSource2(source: ByteSource, private val pool: ResourcePool, private val resource: RefCountedResource) :
    DelegatingSource(source) {
    private var closed = false

    override fun close() {
        super.close()
        // super.close runs on every call, but the flag limits the count decrement to the first
        // close.
        if (!closed) {
            closed = true
            synchronized(pool) {
                resource.refCount--
                if (resource.refCount == 0 && resource.canRecycle()) {
                    pool.release(resource)
                }
            }
        }
    }

}
