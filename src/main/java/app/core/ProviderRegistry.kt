package app.core

object ProviderRegistry {
    /**
     * Built once when the object is initialised. The list order is fixed.
     */
    private val providers: List<ProviderEntry> = listOf(SharedConfigHolder.getSharedConfig(), DefaultHolder.getInstance(), LegacyHolder.getInstance(), SharedInstanceHolder.getSharedInstance())

    fun getProviders(): List<ProviderEntry> {
        return ProviderRegistry.providers
    }
}
