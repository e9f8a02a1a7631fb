/*
 * Error callback that passes the Throwable to logError, then asks the presenter's view to show the
 * blacklisted app's package id.
 */
package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp

class BlacklistedAppAction internal constructor(
    private val owner: EnrollmentPresenter,
    private val blacklistedApp: BlacklistedApp
  ) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
      error.logError()
      owner.withView { it.showBlacklistedApp(blacklistedApp.packageId) }
    }
}
