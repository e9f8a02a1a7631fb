/*
 * Singleton handing out two shared Fetcher strategies and building a new RangeStrategy on each
 * createStrategy call, defaulting to the full 0..Long.MAX_VALUE range.
 */
package app.core

class StrategyFactory private constructor() {

    companion object {
        internal val instance = StrategyFactory()

        private val unlimitedStrategy: Fetcher = UnlimitedStrategy()
        private val noneStrategy: Fetcher = NoneStrategy()
    }

    val unlimitedStrategy: Fetcher
        get() = StrategyFactory.unlimitedStrategy

    val noneStrategy: Fetcher
        get() = StrategyFactory.noneStrategy

    fun createStrategy(minAge: Long = 0L, maxAge: Long = Long.MAX_VALUE): Fetcher =
        RangeStrategy(minAge, maxAge)
}
