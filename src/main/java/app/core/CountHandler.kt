/*
 * Handles a countdown value for BiometricViewModel: a count of zero or less clears navigation, and
 * when notify is set every count also goes to onRetryTick.
 */
package app.core

internal class CountHandler(val listener: BiometricViewModel, val notify: Boolean) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        handleCount(count)
    }

    fun handleCount(count: Int) {
        if (count <= 0) {
            listener.clearNavigation()
        }
        if (notify) {
            listener.onRetryTick(count)
        }
    }
}
