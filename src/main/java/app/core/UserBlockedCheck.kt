/*
 * Predicate that is true only when a NetworkStatus carries the UserBlocked error.
 */
package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

object UserBlockedCheck : (NetworkStatus<*>) -> Boolean {
    override fun invoke(it: NetworkStatus<*>): Boolean {
        return it.error is NetworkStatus.Error.UserBlocked
    }
}
