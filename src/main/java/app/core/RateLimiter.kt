package app.core

import app.core.efjll
import kotlin.math.max
import kotlin.math.min

/**
 * A simple rate limiter that hands out permits at a configured rate per second.
 *
 * @param allocatedUntil time, in nanos from [System.nanoTime], until which permits are already allocated.
 */
class RateLimiter(
    allocatedUntil: Long = System.nanoTime(),
) {
    /**
     * Zero means unlimited, so reserve grants every request immediately.
     */
    private var permitsPerSecond = 0L

    /** Time, in nanos from [System.nanoTime], until which permits are already allocated. */
    private var nextFreeTime = allocatedUntil

    /** The least number of permits handed out when not all requested permits are available. */
    private var stableThreshold = 8192L

    /** The most permits that can be handed out at once. */
    private var maxStoredPermits = 262144L

    private fun nanosForPermits(permits: Long): Long {
        // Example: 8192 permits at 1000 per second gives 8,192,000,000 ns.
        return permits * 1000000000 / permitsPerSecond
    }

    @Throws(InterruptedException::class)
    private fun sleepNanos(nanos: Long) {
        // Example: 1,500,000 ns becomes 1 ms plus 500,000 ns for Object.wait.
        val millis = nanos / 1000000
        val nanosRem = nanos - millis * 1000000
        (this as Object).wait(millis, nanosRem.toInt())
    }

    private fun permitsForNanos(nanos: Long): Long {
        // Example: 500,000,000 ns at 1000 per second gives 500 permits.
        return nanos * permitsPerSecond / 1000000000
    }

    /**
     * Returns a sink that is throttled by this limiter.
     */
    fun throttleSink(sink: Sink): Sink {
        return ThrottledSink(this, sink)
    }

    /**
     * Sets the permits per second, keeping the other limits.
     */
    fun setRate(permitsPerSecond: Long) = configure(permitsPerSecond)

    /**
     * Sets the permits per second and the stable threshold, keeping the maximum.
     */
    fun setRateWithThreshold(permitsPerSecond: Long, stableThreshold: Long) {
        configure(permitsPerSecond, stableThreshold)
    }

    /**
     * Returns a source that is throttled by this limiter.
     */
    fun throttleSource(source: okio.Source): okio.Source {
        return TimeoutSource2(this, source)
    }

    /**
     * Sets the permits per second, the stable threshold and the most permits handed out at once,
     * then wakes up all waiting callers.
     */
    @Synchronized
    fun configure(
        permitsPerSecond: Long,
        stableThreshold: Long = this.stableThreshold,
        maxStoredPermits: Long = this.maxStoredPermits,
    ) {
        require(permitsPerSecond >= 0) { efjll.eyijj(3014) }
        require(stableThreshold > 0) { efjll.eyijj(3013) }
        require(maxStoredPermits >= stableThreshold) { efjll.eyijj(3012) }

        // Callers waiting in acquire wake up after this and recompute their wait against the new
        // values.
        this.permitsPerSecond = permitsPerSecond
        this.stableThreshold = stableThreshold
        this.maxStoredPermits = maxStoredPermits
        (this as Object).notifyAll()
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun acquire(permits: Long): Long {
        require(permits > 0) { efjll.eyijj(3017) }
        while (true) {
            // A negative result is the time to wait. The wait releases the lock and can end early
            // through configure, so the loop reserves again.
            val nanos = reserve(System.nanoTime(), permits)
            if (nanos >= 0) return nanos
            sleepNanos(-nanos)
        }
    }

    /**
     * Returns the number of permits taken at [now], or, when none can be taken yet,
     * the negated number of nanos to wait first.
     */
    fun reserve(now: Long, permits: Long): Long {
        if (permitsPerSecond == 0L) return permits
        val timeNeeded = max(nextFreeTime - now, 0L)
        // Permits still free within maxStoredPermits after the backlog. Example: at 1000/s, 100 ms
        // of backlog leaves 262044 of 262144.
        val discardPermits = maxStoredPermits - permitsForNanos(timeNeeded)
        return when {
            discardPermits >= permits -> {
                nextFreeTime = now + timeNeeded + nanosForPermits(permits)
                permits
            }
            // Grants only part of the request, provided at least stableThreshold permits fit; the
            // schedule then fills up to the maximum.
            discardPermits >= stableThreshold -> {
                nextFreeTime = now + nanosForPermits(maxStoredPermits)
                discardPermits
            }
            else -> {
                val minimumPerms = min(stableThreshold, permits)
                // minimumPerms never exceeds maxStoredPermits, so the second term is zero or
                // negative, which shortens the backlog wait.
                val waitNanos = timeNeeded +
                    nanosForPermits(minimumPerms - maxStoredPermits)
                when (waitNanos) {
                    0L -> {
                        nextFreeTime = now + nanosForPermits(maxStoredPermits)
                        minimumPerms
                    }
                    else -> -waitNanos
                }
            }
        }
    }
}
