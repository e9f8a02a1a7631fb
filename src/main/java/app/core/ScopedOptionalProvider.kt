/*
 * Resolves to null once guard reports ready, and to SuspendMarker while it does not.
 */
package app.core

class ScopedOptionalProvider(
    private val scope: ProviderKey,
    key: ProviderKey,
    private val guard: StateOwner
) : ProviderBase(key) {
    override fun resolve(env: ProviderKey): Any? {
        val ready = guard.isReady()
        return if (ready) null else SuspendMarker
    }
}
