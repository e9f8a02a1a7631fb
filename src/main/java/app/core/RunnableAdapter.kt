/*
 * Wraps a no-argument lambda as a CompletionAction whose run invokes it.
 */
package app.core

internal class RunnableAdapter(private val action: () -> Unit) : CompletionAction {
    override fun run() {
        action()
    }
}
