package app.core

/**
 * Suspends the caller for a time without blocking its thread, on the served delay.
 */
object Delays {
    suspend fun suspendFor(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }
}
