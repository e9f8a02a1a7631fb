/*
 * Builds a MessageViewModel from the Context resolved out of the given scope; the parameters
 * holder is not read.
 */
package app.core

import android.content.Context

internal object ContextFactory : BinaryFunction<Scope, ParametersHolder, MessageViewModel> {
    override fun invoke(scope: Scope, env: ParametersHolder): MessageViewModel {
        val context = scope.get<Context>()
        return MessageViewModel(context)
    }
}
