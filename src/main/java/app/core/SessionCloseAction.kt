/*
 * Action with no arguments that closes the registry held by the builder.
 */
package app.core

class SessionCloseAction(private val target: LogConfigBuilder) : () -> Unit {
    override fun invoke() {
        target.registry.close()
    }
}
