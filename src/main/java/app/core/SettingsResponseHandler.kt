/*
 * Turns a settings response into a Completable that does its writes only when it is subscribed. It
 * then stores the QR challenge count in the repository's store and, if repository.checkStale
 * accepts the feedback block, also stores the user group and the feedback timing values.
 */
package app.core

import com.lorbelio.danskeid.sdk.network.model.SettingsResponse
import io.reactivex.Completable

internal class SettingsResponseHandler(private val repository: SessionRepository) : Function1<SettingsResponse, Completable> {
    override fun invoke(p1: SettingsResponse): Completable {

    return Completable.fromAction {
        // A count of zero or less leaves the stored value unchanged.
        if(p1.qrChallengeCount > 0) {
            repository.store.setRequiredQrChallengeCount(p1.qrChallengeCount)
        }

        if(repository.checkStale(p1.feedBack)) {
            val store = repository.store
            store.setInFeedbackTargetGroup(repository.determineUserGroup(p1.feedBack))
            store.setFeedbackSettingsLastUpdated(p1.feedBack.lastUpdated)
            store.setFeedbackRequiredInteractions(p1.feedBack.otpsApprovedMin)
            store.setFeedbackDelaySeconds(p1.feedBack.delayInSeconds)
        }

    }

    }
}
