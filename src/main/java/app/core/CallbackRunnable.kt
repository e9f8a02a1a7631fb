/*
 * Wraps a callback and its value so the pair can run later as a no-argument function.
 */
package app.core

internal class CallbackRunnable internal constructor(
    private val callback: (CallbackValue) -> Unit,
    private val value: CallbackValue
) : () -> Unit {

    override fun invoke() {
        runBlock()
    }

    fun runBlock() {
        callback(value)
    }
}
