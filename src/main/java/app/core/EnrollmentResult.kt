/*
 * Immutable holder for the session-init status, the blocked-package lookup status and whether the
 * app is enrolled.
 */
package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class EnrollmentResult(
    val sessionInitResult: NetworkStatus<Any>,
    val blacklistedPackagesResult: NetworkStatus<BlacklistedApps>,
    val isAppEnrolled: Boolean
)
