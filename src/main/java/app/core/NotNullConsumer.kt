/*
 * A singleton callback that accepts an AlertDialogFragment and does nothing with it.
 */
package app.core

internal object NotNullConsumer : (AlertDialogFragment) -> Unit {
    fun acceptEvent(result: AlertDialogFragment) { }

    override fun invoke(result: AlertDialogFragment) = acceptEvent(result)
}
