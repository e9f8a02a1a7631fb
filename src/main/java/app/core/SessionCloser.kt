/*
 * Invoking clears the holder's registry.
 */
package app.core

class SessionCloser(private val holder: LogConfigBuilder) : () -> Unit {
    fun closeRegistry() {
        holder.registry.clear()
    }

    override fun invoke() = closeRegistry()
}
