/*
 * Holds a fixed list of four provider entries, built once when the object initializes, and returns
 * it.
 */
package app.core

object ProviderRegistry {
    private val providers: List<ProviderEntry> = listOf(sharedConfig, getInstance(), sharedScope, sharedInstance)

    fun getProviders(): List<ProviderEntry> {
        return ProviderRegistry.providers
    }
}
