/*
 * A task whose delay query fires the expiry callback and then returns -1.
 */
package app.core

internal class ExpiryGuard(
    name: String,
    daemon: Boolean,
    private val callback: ExpiryCallback
) : Task2(name, daemon) {
    override fun getDelayMillis(): Long {
        callback.onExpired()
        return -1
    }
}
