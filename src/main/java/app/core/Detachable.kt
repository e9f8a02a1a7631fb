package app.core

/**
 * What CancelHandler2 detaches when its coroutine is cancelled.
 */
internal interface Detachable {
    fun detach()
}
