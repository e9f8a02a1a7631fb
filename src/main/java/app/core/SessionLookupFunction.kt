/*
 * Maps a SessionRest to the Completable from the repository store's saveSessionId call for its
 * session id. Subscribers finish when that save finishes.
 */
package app.core

import com.lorbelio.danskeid.sdk.session.model.SessionRest
import io.reactivex.Completable

internal class SessionLookupFunction(private val repository: SessionRepository) : Function1<SessionRest, Completable> {
    override fun invoke(sessionRest: SessionRest): Completable {
        // Only the session id is stored.
        return repository.store.saveSessionId(sessionRest.sessionId)
    }
}
