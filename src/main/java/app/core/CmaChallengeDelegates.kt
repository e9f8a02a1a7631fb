package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import org.koin.android.ext.android.inject

/** The CMA challenge screen's view model, from the container (defined as LoginViewModel). */
internal fun CmaChallengeActivity.biometricsViewModel(): Lazy<OceanSdkHolder> =
    lazy { resolveViewModel(this, OceanSdkHolder::class, null, null) }

/** The app's deep link controller, from the container. */
internal fun CmaChallengeActivity.localDeepLinkController(): Lazy<DeepLinkController> = inject()

/** The SDK's configuration, from the container. */
internal fun CmaChallengeActivity.requestSdkConfig(): Lazy<SdkConfig> = inject()
