package app.core

/**
 * Action that flushes the instance held by [ServiceLocator]
 */
internal object FlushAction : () -> Unit {

    /**
     * The instance is looked up on every call rather than cached, so whichever instance is
     * registered under key at that moment gets flushed.
     */
    override fun invoke() {

        // Get the instance for the key and flush it
        ServiceLocator.get(ServiceLocator.key).flush()
    }
}
