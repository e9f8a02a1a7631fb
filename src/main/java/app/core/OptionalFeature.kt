package app.core

object OptionalFeature {

    fun isSupported() = DefaultLogger.isAvailable()

    /**
     * Returns null rather than a logger when DefaultLogger reports itself unavailable.
     */
    fun createIfSupported(): Logger4? {
        return when (isSupported()) {
            true -> DefaultLogger()
            else -> null
        }
    }

}
