/*
 * Callback that wraps each challenge in Event.HsmError and offers it without suspending; trySend's
 * result is ignored, so an event the channel cannot accept is dropped.
 */
package app.core

import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams

/**
 * Forwards received [CmaChallengeParams] to the owner's event channel.
 */
class ChallengeParamsHandler internal constructor(
    private val owner: ChallengeOwner
) : Function1<CmaChallengeParams, Unit> {

    fun handleChallenge(value: CmaChallengeParams) {
        owner.eventChannel.trySend(element = Event.HsmError(value))
    }

    override fun invoke(value: CmaChallengeParams) {
       handleChallenge(value)
    }
}
