package app.core

/**
 * An action run once when work completes.
 */
fun interface CompletionAction {
    fun run()
}
