package app.core

/**
 * Lazily sharing strategy whose fetchPage wraps the given CountFlow in a SuspendCollectBlock.
 */
class Lazily : Fetcher {
    override fun toString(): String {
        return "SharingStarted.Lazily"
    }

    public override fun fetchPage(k: CountFlow<Int>): DataFlow<Step> {
        return DataFlows.create(SuspendCollectBlock(k, null))
    }
}
