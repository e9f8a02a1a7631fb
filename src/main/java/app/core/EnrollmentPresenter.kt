/*
 * Presenter for the startup screen. loadStartupState combines session init, the blacklisted
 * packages, the enrollment flag and the session lock. dispatchStatus then turns a session result,
 * the enrollment flag and an optional blacklisted app into exactly one outcome for the listener. A
 * blacklisted app that is shown is recorded in appStore and then reported to the backend. Every
 * subscription is added to the inherited disposables, so it lives only as long as the presenter
 * keeps them.
 */
package app.core

import io.reactivex.rxkotlin.addTo

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps
import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import java.util.concurrent.TimeUnit
import io.reactivex.Single

/**
 * Presenter for startup: session init, enrollment state and blacklisted apps
 */
class EnrollmentPresenter(
    private val sdk: OceanSdk,
    private val appStore: BlacklistSettings,
    private val activityTracker: PushOtpCallbacks
) :
    BasePresenter<EnrollmentListener>(),
    PresenterContract {

    /**
     * Source of the session result and enrollment flag for resumeStartup; while it is null,
     * resumeStartup returns without dispatching anything.
     */
    private var currentStatus: StartupState? = null

    /**
     * Shared lock: loadStartupState observes it and onPrimaryAction clears it before starting the
     * timeout.
     */
    private val sessionLock = SessionLock2.getInstance()
    private fun loadStartupState() { // Splash

        // Each of the four sources is subscribed on the background scheduler and zipped into one
        // emission. The session-init and blacklist pair is timestamped and cached first. Both
        // handlers are built around this presenter.
        DeferredValue
            .zip(
                Deferreds.timestamp(
                    sdk.session.sessionInit(DeactivationReason.BACKEND_SESSION_INIT_SPLASH),
                    sdk.appRequests.blacklistedAppPackages
                )
                    .cached()
                    .subscribeOn(SchedulerHolder.background()),
                sdk.preferences.isAppEnrolled().subscribeOn(SchedulerHolder.background()),
                sessionLock.observe(StringTable.lookup(6041)).subscribeOn(SchedulerHolder.background()),
                EmptyCollector()
            )
            .applyObservableSchedulers()
            .rxbuilder(
                LoginFailureHandler(this),
                OnErrorCallback(this)
            )
            .addTo(disposables)
    }

    /**
     * Presents the given blacklisted apps, or none, without any network request
     */
    private fun pushBlacklistedApps(apps: BlacklistedApps?) {
        // Both a null argument and a null list become an empty list, so the listener always
        // receives a non-null list.
        val apps = apps?.apps ?: emptyList()
        dispatch(Consumer { listener -> listener.showBlacklistedApps(apps) })
    }

    /**
     * Handles status results
     */
    private fun dispatchStatus(
        status: NetworkStatus<*>,
        isAppEnrolled: Boolean,
        blacklistedApp: BlacklistedApp?
    ) {
        // Branches are tried in order, so a blacklisted app still within its show limit beats
        // every network error and reports the app instead of calling the listener. For example,
        // UpgradeRequired with isAppEnrolled false gives showUpgradeRequiredNotEnrolled. With no
        // matching error, the enrollment flag alone picks showEnrolled or showNotEnrolled.
        dispatch(Consumer { listener ->
            if (blacklistedApp != null && isWithinShowLimit(blacklistedApp)) {
                blacklistedApp.reportBlacklistedApp()
            } else if (status.error is NetworkStatus.Error.UserBlocked) {
                listener.showUserBlocked()
            } else if (status.error is NetworkStatus.Error.UpgradeRequired && isAppEnrolled) {
                listener.showUpgradeRequired()
            } else if (status.error is NetworkStatus.Error.UpgradeRequired && !isAppEnrolled) {
                listener.showUpgradeRequiredNotEnrolled()
            } else if (isAppEnrolled) {
                listener.showEnrolled()
            } else if (!isAppEnrolled) {
                listener.showNotEnrolled()
            }
        })
    }

    /**
     * Checks whether the given package is allowed for the stored user id
     */
    private fun isPackageAllowed(senderPackage: String): Boolean {
        val userId = appStore.userId
        // One stored user id allows any package. A second id requires one substring in the package
        // name, and every other id requires a different substring.
        if (userId == StringTable.lookup(6044)) {
            return true
        }
        val restrictedUserId = StringTable.lookup(6045)
        return if (userId == restrictedUserId) {
            senderPackage.contains(StringTable.lookup(6046))
        } else {
            senderPackage.contains(StringTable.lookup(6047))
        }
    }

    private fun isWithinShowLimit(app: BlacklistedApp): Boolean {
        appStore.showCount(app).apply {
            // A maxShowAmount of -1 means no limit. Otherwise the app passes while its recorded
            // count is at most the limit: with limit 2 it passes at counts 0, 1 and 2 and fails at
            // 3.
            return (app.maxShowAmount == -1 || this <= app.maxShowAmount)
        }
    }

    private fun BlacklistedApp.reportBlacklistedApp() {
        // The show is recorded before the report request is built, so it counts whatever the
        // report's outcome.
        appStore.recordShown(this)
        sdk.appRequests
            .reportBlacklistedAppPrompt(this.packageId, appStore.userId)
            .applyObservableSchedulers()
            .rxbuilder(
                BlacklistedAppAction(this@EnrollmentPresenter, this),
                BlacklistedAppReported(this@EnrollmentPresenter, this)
            )
            .addTo(disposables)
    }


    private fun startTimeout() {
        // Completes after a fixed 5000 ms delay and then runs TimeoutCompleteHandler; disposing
        // disposables before that cancels the callback.
        DeferredCompletion
            .completed()
            .delay(5000L, TimeUnit.MILLISECONDS)
            .applyCompletableSchedulers()
            .rxbuilder(onComplete = TimeoutCompleteHandler(this))
            .addTo(disposables)
    }

    /**
     * Passes the enrollment flag to EnrollmentToggleHandler, which shows either the enrolled or
     * the not-enrolled screen.
     */
    private fun observeEnrollment() {
        sdk.preferences
            .isAppEnrolled()
            .applyObservableSchedulers()
            .rxbuilder(
                ThrowableHandler5,
                EnrollmentToggleHandler(this)
            )
            .addTo(disposables)
    }

    /**
     * The enrollment flag goes to a BankOpenAction built with the optional target and this
     * presenter.
     */
    override fun checkEnrollment(target: OpenTarget?) {
        sdk.preferences
            .isAppEnrolled()
            .applyObservableSchedulers()
            .rxbuilder(
                ErrorReporter4,
                BankOpenAction(target, this@EnrollmentPresenter)
            )
            .addTo(disposables)
    }

    override fun onAttach() {
        super.onAttach()
        activityTracker.clearOtp()

        // Reads user id, serial number and device hash on background threads and delivers the
        // three together to CredentialsSaver. Single.zip fails as a whole if any single read
        // fails.
        Single
            .zip(
                sdk.preferences.userId.subscribeOn(SchedulerHolder.background()),
                sdk.preferences.userSerialNumber.subscribeOn(SchedulerHolder.background()),
                sdk.preferences.deviceHash.subscribeOn(SchedulerHolder.background())
            )
            .subscribeOn(SchedulerHolder.background())
            .rxbuilder(ExceptionLogger, CredentialsSaver)
            .addTo(disposables)
    }


    override fun resumeStartup(blacklistedApp: BlacklistedApp?) {
        val app = blacklistedApp
        // Returns silently until a StartupState is stored. The passed app only decides whether the
        // blacklist branch can win.
        val appDisablePrompt = currentStatus ?: return
        val status = appDisablePrompt.getSessionInitResult()
        val isAppEnrolled = appDisablePrompt.isAppEnrolled()

        dispatchStatus(status, isAppEnrolled, app)
    }


    // ---------------- Presenter Public functions --------------------------------
    override fun onRefresh() {
        // Each refresh adds another startup subscription to disposables rather than replacing the
        // earlier one.
        loadStartupState()
    }


    override fun onPrimaryAction() {
        // The lock is cleared first, then the 5-second timeout is scheduled.
        sessionLock.clear()
        startTimeout()
    }

    companion object {
        const val ZERO_TIMEOUT_MS = 0L

        @JvmField
        val PRIMARY_TAG: String? = null

        @JvmField
        val EMPTY_TAG_B: String? = null

        init {
            // Runs during class initialization, so the StringTable lookups in the methods above
            // happen after it.
            StringTable.initialize(EnrollmentPresenter::class.java, 57)
        }
    }
}
