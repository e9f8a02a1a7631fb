/*
 * Lazily resolves a ReceiveChannelState from the root Koin scope, reached through the given
 * ComponentCallbacks, passing the stored qualifier and parameters on every invoke.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier

class ComponentViewModelFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ReceiveChannelState> {
    override fun invoke(): ReceiveChannelState {
        // The lookup uses the root scope only, so no narrower scope is consulted.
        return callbacks.koinOf().scopeRegistry
            .rootScope
            .get(ReceiveChannelState::class, qualifier, parameters)
    }

    companion object {
        init {
            // Runs Bootstrap2.beginOnce once, when the class is first initialized.
            Bootstrap2.beginOnce()
        }
    }
}
