/*
 * Invoking it casts the receiver to ConfirmDialog and calls triggerConfirmDialog, so any other
 * receiver throws.
 */
package app.core

internal class ReleaseFunction(private val receiver: Any?): () -> Unit {
    fun release() {
        (receiver as ConfirmDialog).triggerConfirmDialog()
    }

    override operator fun invoke() {
        release()
    }
}
