/*
 * Koin definition that builds a new SdkConfig each time it is resolved.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SdkConfigDefinition : (Scope, ParametersHolder) -> SdkConfig {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SdkConfig {
    // Arguments are positional and must follow SdkConfig's constructor order; BlacklistSettings
    // has to be resolvable in this scope, or get throws.
    return SdkConfig(
      app.core.isEnabledFirst(),
      app.core.isEnabledSecond(),
      false,
      1690000011,
      efjll.eyijj(11378),
      FirebaseTokenProvider(scope.get<BlacklistSettings>(BlacklistSettings::class, null, null)),
      LogcatLogger()
    )
  }
}
