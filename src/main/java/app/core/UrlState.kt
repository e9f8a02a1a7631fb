package app.core

import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams

/**
 * The states of the CMA challenge screen ([CmaChallengeActivity]), as its view model
 * ([OceanSdkHolder]) emits them. The constructor's argument is not used.
 */
sealed class UrlState(@Suppress("UNUSED_PARAMETER") unused: Any? = null)

/** The challenge parameters, signed, are ready: the validation page is loaded with them. */
class ChallengeReady(val params: CmaChallengeParams) : UrlState()

/** A step failed: the screen shows the error dialog, whose button leaves the flow. */
object ShowDialogState : UrlState()

typealias ChallengeState = UrlState

/** The CMA URLs arrived: the web view client is set up with them. */
typealias ChallengeUrls = CmaUrlList
