/*
 * Process-wide holder for one Transport: setService installs it once, later calls read sessions or
 * submit configs through it, and clearService unregisters and drops it so another can be set.
 */
package app.core

object ServiceHolder {
    private var service: Transport? = null

    private fun requireService(): Transport {
        return service ?: throw IllegalStateException(StringTable.decode(9054).toString())
    }

    /**
     * Returns null when no service is installed, whereas requireSession throws.
     */
    fun currentSessionOrNull(): Session? = service?.peekOrNull()

    fun requireSession(): Session {
        return requireService().peek()
    }

    fun setService(transport: Transport) {
        synchronized(this) {
            if (service != null) {
                throw IllegalStateException(StringTable.decode(9056).toString())
            }
            service = transport
        }
    }

    fun clearService() {
        service?.unregister()
        service = null
    }

    fun submitRequest(config: LogConfigBuilder) {
        requireService().register(config)
    }
}
