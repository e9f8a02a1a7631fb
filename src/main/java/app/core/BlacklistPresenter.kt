/*
 * Drives the splash screen's startup decisions and publishes them as AbstractHolder events on
 * events. start zips four sources: session init, the blacklist fetch, the enrollment flag and the
 * shared lock's watch source. It stores the session result and emits the blacklisted package list.
 * onBlacklistDialogResult needs that stored result to report a blacklisted app or to pick the
 * migration, enrollment, launch or empty event. onAnimationFinished releases the lock and, five
 * seconds later, emits launch or empty from the enrollment flag, while onLinkReceived forwards
 * matching open-bank URLs; every subscription is added to disposables.
 */
package app.core

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletion
import io.reactivex.rxkotlin.subscribeBy as subscribeWithHandlers
import io.reactivex.Completable as Completion
import io.reactivex.rxkotlin.Singles
import app.core.Destination as LinkData

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps
import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/**
 * Presenter for blacklist detection and app launching logic.
 * Handles session initialization, blacklist checking, enrollment detection, and link processing.
 */
class BlacklistPresenter(
    private val appRequests: OceanSdk,
    private val settings: BlacklistSettings,
    private val pushOtpCallbacks: PushOtpCallbacks
) : SessionController() {

    /**
     * Shared lock instance; checkForPendingEnrollment watches it, and onAnimationFinished releases
     * it.
     */
    private val loadingSubject = SessionLock2.getInstance()
    /**
     * Single outlet for every event this presenter produces; eventStream exposes it as an
     * Observable.
     */
    internal val events = EventChannel2.create<AbstractHolder>()
    /**
     * Stays null until checkForPendingEnrollment succeeds, and while it is null
     * onBlacklistDialogResult does nothing.
     */
    private var sessionInitResult: SessionInitResult? = null

    companion object {
        init {
            // Runs once when the class is initialized, before any instance calls StringTable.get.
            StringTable.load(BlacklistPresenter::class.java, 936)
        }

        const val noDelayMillis = 0L
    }

    init {
        // Runs at construction, before start can be called: the OTP is cleared first, then the
        // preference subscriptions begin.
        pushOtpCallbacks.clearOtp()
        subscribeToDataChanges()
    }

    /**
     * Subscribes to the user id, user serial number and device hash.
     */
    private fun subscribeToDataChanges() {
        // Both handlers are empty, so every combined value and any error is dropped; the
        // subscription lasts until disposables is cleared.
        SourceCombiners.combineLatest(
            appRequests.preferences.getUserId().observeOn(AppSchedulers.scheduler()),
            appRequests.preferences.getUserSerialNumber().observeOn(AppSchedulers.scheduler()),
            appRequests.preferences.getDeviceHash().observeOn(AppSchedulers.scheduler())
        ).observeOn(AppSchedulers.scheduler())
            .subscribeWithHandlers({}, {})
            .addTo(disposables)
    }

    // True when the value contains the marker that belongs to the current user id.
    private fun matchesCurrentUser(value: String): Boolean {
        val userId = settings.userId
        // A user id equal to this table entry matches every value without looking at it.
        if (userId == StringTable.get(12253)) {
            return true
        }
        val variantUser = StringTable.get(12254)
        // Otherwise the marker searched for depends on the user id: the variant user is matched by
        // one marker and every other id by a different one, so with an ordinary id only the second
        // marker counts.
        return userId == variantUser && value.contains(StringTable.get(12255)) ||
                userId != variantUser && value.contains(StringTable.get(12256))
    }

    private fun isOpenBankLink(hasHandledBlacklistedFlow: Boolean, linkData: LinkData?): Boolean {
        if (hasHandledBlacklistedFlow && linkData is LinkData.OpenBank) {
            val userId = settings.userId
            val firstUser = StringTable.get(12249)
            if (userId == firstUser) {
                val secondUser = StringTable.get(12250)
                if (userId == secondUser && (userId == firstUser && linkData.url.contains(StringTable.get(12251)) ||
                            userId == secondUser && linkData.url.contains(StringTable.get(12252)))
                ) {
                    return true
                }
            }
        }
        return false
    }

    private fun reportBlacklisted(blacklistedApp: BlacklistedApp) {
        settings.addApp(blacklistedApp)

        // addApp runs before the request is made, so the app is recorded whatever the request
        // does. In rxkotlin's subscribeBy the first lambda is the error handler, and
        // NetworkStatusHandler5 receives the emitted value.
        appRequests.appRequests.reportBlacklistedAppPrompt(blacklistedApp.packageId, settings.userId)
            .applyObservableSchedulers()
            .subscribeWithHandlers(
                {
                    // The same event is emitted whether the report succeeds or fails, so the
                    // block screen never depends on the network.
                    events.emit(PackageIdentifier(blacklistedApp.packageId))
                },
                NetworkStatusHandler5(this, blacklistedApp)
            )
            .addTo(disposables)
    }

    private fun checkEnrollmentStatus() {
        // Errors are ignored; true emits LaunchEvent and false emits EmptyScope.
        appRequests.preferences.isAppEnrolled()
            .applyObservableSchedulers()
            .subscribeWithHandlers({}, { isAppEnrolled ->
                events.emit(if (isAppEnrolled) LaunchEvent else EmptyScope)
            })
            .addTo(disposables)
    }

    val eventStream: Observable<AbstractHolder> get() = events.asObservable()

    /**
     * Initializes session and blacklist state.
     */
    fun start() {
        checkForPendingEnrollment()
    }

    /**
     * Checks session init result and updates app state accordingly.
     */
    fun onBlacklistDialogResult(blacklistedApp: BlacklistedApp?) {
        // Copied to a local because a mutable property can't be smart-cast after the null check.
        val sessionInitResult = sessionInitResult
        if (sessionInitResult == null) {
            return
        }
        handleSessionInitResult(sessionInitResult.sessionInitResult, sessionInitResult.isAppEnrolled, blacklistedApp)
    }

    private fun shouldBeShownAsDialog(blacklistedApp: BlacklistedApp): Boolean {
        val index = settings.indexOfApp(blacklistedApp)
        // A maxShowAmount of -1 always shows the dialog; otherwise it shows while the index is at
        // most the limit, so with a limit of 2, indices 0 to 2 show it and 3 does not.
        return blacklistedApp.maxShowAmount == -1 || index <= blacklistedApp.maxShowAmount
    }

    private fun handleSessionInitResult(
        result: NetworkStatus<Any>,
        isAppEnrolled: Boolean,
        blacklistedApp: BlacklistedApp?
    ) {
        // A blacklisted app within its limit takes precedence over any session error. For example,
        // an app past its limit with a UserBlocked error leads to MigrationEvent. UpgradeRequired
        // carries the enrollment flag, and with neither error the flag alone picks LaunchEvent or
        // EmptyScope.
        if (blacklistedApp != null && shouldBeShownAsDialog(blacklistedApp)) {
            reportBlacklisted(blacklistedApp)
        } else when {
            result.error is NetworkStatus.Error.UserBlocked ->
                events.emit(MigrationEvent)

            result.error is NetworkStatus.Error.UpgradeRequired ->
                events.emit(EnrollmentEvent(isAppEnrolled))

            isAppEnrolled -> events.emit(LaunchEvent)

            else -> events.emit(EmptyScope)
        }
    }

    /**
     * Handles incoming deep links or external intents.
     */
    fun onLinkReceived(linkData: LinkData?) {
        // The enrollment flag is read anew for each link; errors are dropped, and null or
        // non-OpenBank links emit nothing.
        val isAppEnrolledFlow = appRequests.preferences.isAppEnrolled()

        isAppEnrolledFlow.applyObservableSchedulers()
            .subscribeWithHandlers({}, { isAppEnrolled ->
                // An open-bank link for the current user, or any when the app is not enrolled, is
                // offered to the other apps (the splash's URI chooser).
                if (linkData is LinkData.OpenBank && (matchesCurrentUser(linkData.url) || !isAppEnrolled)) {
                    events.emit(UriEvent(linkData.url))
                }
            })
            .addTo(disposables)
    }

    fun onAnimationFinished() {
        // The zip in checkForPendingEnrollment waits on this lock's watch source, so the release
        // comes before the delayed enrollment check.
        loadingSubject.release()
        triggerEnrollmentAndAuthRequest()
    }

    private fun triggerEnrollmentAndAuthRequest() {
        // Waits 5,000 ms before reading the enrollment flag; each call starts its own timer, so
        // two calls emit two results.
        Completion.complete()
            .delay(5_000L, TimeUnit.MILLISECONDS)
            .applyCompletableSchedulers()
            .subscribeCompletion(onComplete = {
                checkEnrollmentStatus()
            })
            .addTo(disposables)
    }

    private fun checkForPendingEnrollment() {
        // Session init and the blacklist fetch are paired, and only the first pair is used.
        val sessionAndBlacklist = zip(
            appRequests.session.sessionInit(DeactivationReason.BACKEND_SESSION_INIT_SPLASH),
            appRequests.appRequests.getBlacklistedAppPackages()
        ).first().observeOn(AppSchedulers.scheduler())
        val isAppEnrolled = appRequests.preferences.isAppEnrolled().observeOn(AppSchedulers.scheduler())
        val pendingState = loadingSubject.watch(StringTable.get(12246)).observeOn(AppSchedulers.scheduler())

        // Singles.zip emits only once all three sources have produced a value, so the result waits
        // on the lock as well; the lock's own value is discarded.
        Singles.zip(
            sessionAndBlacklist,
            isAppEnrolled,
            pendingState
        ) { (status, blacklisted), appEnrolled, _ ->
            Pair(SessionInitResult(status, appEnrolled), blacklisted.response)
        }
            .applyObservableSchedulers()
            .subscribeWithHandlers(
                {
                    // On error the stored session result stays as it was, yet an empty package
                    // list is still emitted, so the screen receives an event either way.
                    handleBlacklistedApps(null)
                },
                { (sessionInitResult, blacklist) ->
                    this.sessionInitResult = sessionInitResult
                    handleBlacklistedApps(blacklist)
                }
            )
            .addTo(disposables)
    }

    private fun handleBlacklistedApps(blacklistedApps: BlacklistedApps?) {
        // A null list, as on the error path, becomes empty, and the event is sent even with no
        // packages.
        val packages = blacklistedApps?.apps ?: emptyList()

        events.emit(BlacklistedAppsEvent(packages))
    }
}
