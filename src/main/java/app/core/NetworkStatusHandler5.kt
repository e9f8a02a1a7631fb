/*
 * On any network status change, sends the blacklisted app's package id as a PackageIdentifier
 * through the presenter's events; the status value itself is not read.
 */
package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class NetworkStatusHandler5 internal constructor(
    private val owner: BlacklistPresenter,
    private val blacklistedApp: BlacklistedApp
) : LambdaBase<Unit>(1), Function1<NetworkStatus<Any>, Unit> {

    override fun invoke(it: NetworkStatus<Any>) {
        onStatusChanged(it)
    }

    fun onStatusChanged(@Suppress("UNUSED_PARAMETER") it: NetworkStatus<Any>) {
        owner.events.send(PackageIdentifier(blacklistedApp.packageId))
    }
}
