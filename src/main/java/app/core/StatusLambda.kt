/*
 * When invoked with a network status, has client notify its BlacklistListeners through a Consumer
 * that adds the blacklisted app's packageId.
 */
package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class StatusLambda internal constructor(private val client: EnrollmentPresenter, private val app: BlacklistedApp) :
    (
(
NetworkStatus<Any>
)
->
Unit)
{
    override fun invoke(status: NetworkStatus<Any>) {
        client.notifyListeners(Consumer<BlacklistListener> {
            listener -> listener.addPackageId(app.packageId) })
    }
}
