package app.core

import java.util.concurrent.TimeUnit

/**
 * Builder for [CacheControl].
 */
class CacheControlBuilder {
    /**
     * Each -1 below means the directive is unset; setters only ever store non-negative seconds.
     */
    private var noCache = false
    private var noStore = false
    private var maxAgeSeconds = -1
    private var maxStaleSeconds = -1
    private var minFreshSeconds = -1
    private var onlyIfCached = false
    private var noTransform = false
    private var immutable = false

    /**
     * Clamps instead of wrapping: Int.MAX_VALUE days exceeds Int range in seconds and becomes
     * Int.MAX_VALUE, not a negative number.
     */
    private fun Long.toClampedInt(): Int = if (this > Int.MAX_VALUE) Int.MAX_VALUE else toInt()

    /**
     * Sets the maximum age of a cached response.
     *
     * @param maxAge a non-negative integer. This is stored with [TimeUnit.SECONDS]
     * precision; finer precision will be lost.
     */
    fun maxAge(maxAge: Int, timeUnit: TimeUnit) = apply {
        // Checked before conversion, so a negative value never reaches the stored field.
        require(maxAge >= 0) { StringDecoder.decode(19688) + maxAge }
        // Conversion is done in Long to avoid overflow; 2 minutes gives 120, 1500 milliseconds
        // truncates to 1.
        val maxAgeSecondsLong = timeUnit.toSeconds(maxAge.toLong())
        this.maxAgeSeconds = maxAgeSecondsLong.toClampedInt()
    }

    /**
     * Accept cached responses that have exceeded their freshness lifetime by up to `maxStale`.
     *
     * @param maxStale a non-negative integer. This is stored with [TimeUnit.SECONDS]
     * precision; finer precision will be lost.
     */
    fun maxStale(maxStale: Int, timeUnit: TimeUnit) = apply {
        require(maxStale >= 0) { StringDecoder.decode(19690) + maxStale }
        val maxStaleSecondsLong = timeUnit.toSeconds(maxStale.toLong())
        this.maxStaleSeconds = maxStaleSecondsLong.toClampedInt()
    }

    /**
     * Sets the minimum number of seconds that a response will continue to be fresh for.
     *
     * @param minFresh a non-negative integer. This is stored with [TimeUnit.SECONDS]
     * precision; finer precision will be lost.
     */
    fun minFresh(minFresh: Int, timeUnit: TimeUnit) = apply {
        require(minFresh >= 0) { StringDecoder.decode(19692) + minFresh }
        val minFreshSecondsLong = timeUnit.toSeconds(minFresh.toLong())
        this.minFreshSeconds = minFreshSecondsLong.toClampedInt()
    }

    /**
     * Only accept the response if it is in the cache.
     */
    fun onlyIfCached() = apply { this.onlyIfCached = true }

    /**
     * Don't accept a transformed response.
     */
    fun noTransform() = apply { this.noTransform = true }

    /**
     * Don't store the server's response in any cache.
     */
    fun noStore() = apply { this.noStore = true }

    /**
     * Don't use a cached response.
     */
    fun noCache() = apply { this.noCache = true }

    /**
     * Treat the response as immutable.
     */
    fun immutable() = apply { this.immutable = true }

    fun build(): CacheControl {
        // Positional arguments: the -1, the three false values and the trailing null fill slots
        // this builder has no setter for, so the order must match the constructor.
        return CacheControl(noCache, noStore, maxAgeSeconds, -1, false, false, false, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, null)
    }
}
