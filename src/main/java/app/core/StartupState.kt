/*
 * Groups three startup results: the session init status, the blacklisted-packages fetch status,
 * and whether the app is enrolled.
 */
package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class StartupState(
    val sessionInitResult: NetworkStatus<Any>,
    val blacklistedPackagesResult: NetworkStatus<BlacklistedApps>,
    val isAppEnrolled: Boolean
)
