package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig

object SdkConfigDefinition : (vdcpo, btjfc) -> SdkConfig {
  override fun invoke(scope: vdcpo, parameters: btjfc): SdkConfig {
    // Arguments are positional: their order must match SdkConfig's constructor.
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
