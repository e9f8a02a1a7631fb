package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import app.core.ParametersHolder
import app.core.Scope

/**
 * Builds a [DependencyBundle] from the dependencies resolved in the given scope.
 */
object ServicesFactory : (Scope, ParametersHolder) -> DependencyBundle {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DependencyBundle {
        // Each argument is resolved by its parameter type, except the fifth, which is read from
        // the resolved SdkConfig.
        return DependencyBundleImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get<SdkConfig>().logsController,
            scope.get()
        )
    }
}
