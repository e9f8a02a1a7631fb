/*
 * A base activity that locks the session after inactivity and reacts to session state. onStart
 * restarts a five-minute inactivity timer and subscribes to session status, lock events,
 * controller events and OTP bodies. pauseSession runs from onStop, or from onSaveInstanceState
 * before Android P; it disposes the timer and the status subscription and clears disposables. When
 * the timer fires, the SDK session is locked and AuthActivity opens. Enrollment checks can wait
 * out the remaining lock time first.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lorbelio.danskeid.sdk.main.OceanSdk
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Provides a mechanism that manage a session timeout for the user. The timer is
 * triggered from the latest user interaction, handled by [onUserInteraction].
 *
 * Also provides functionality to help during session timeout and session resume.
 */
abstract class SessionActivity2 : AppCompatActivity(), SessionCallbacks {

    /**
     * Always true here; subclasses override isSessionLockEnabled to skip the OTP-driven finish.
     */
    private val lockEnabled = true

    /**
     * Kept apart from disposables so that resetInactivityTimer can replace only this timer on
     * every user interaction.
     */
    private var inactivityTimer: Disposable? = null
    /**
     * A PublishSubject does not replay, so a lock event emitted while observeLockState is
     * unsubscribed never shows the dialog.
     */
    private val lockState = PublishSubject.create<NoOpEvent>()
    private var sessionStatusSubscription: Disposable? = null
    /**
     * Set by pauseSession and reset in onStart; before Android P it stops onStop from pausing
     * again after onSaveInstanceState already did.
     */
    private var stateSaved = false
    private val viewCache = mutableMapOf<Int, View>()

    val disposables = CompositeDisposable()
    private val sessionManager: SessionManager by inject()
    private val authController: PushOtpController by inject()
    private val oceanSdk: OceanSdk by inject()
    private val lastActivityStore: LastActivityStore by inject()
    @Suppress("DEPRECATION")
    private val progressDialog by lazy { android.app.ProgressDialog(this) }

    abstract val viewBinding: ViewBinding
    abstract val maxAttempts: Int
    open val sessionController: SessionController? = null
    abstract val isTimerEnabled: Boolean
    abstract val isAuthenticated: Boolean
    abstract val screenName: String
    abstract val sessionListener: SessionListener?

    open fun showLoading() {}

    open fun hideLoading() {}

    open fun isSessionLockEnabled() = lockEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // FLAG_SECURE blocks screenshots and hides the window from non-secure displays; it is
        // applied only when isEnabledThird() is false.
        if (isEnabledThird().not()) {
            window.setFlags(
                LayoutParams.FLAG_SECURE,
                LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onSessionResumed() {
        sessionListener?.resumeSession()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Before Android P, onSaveInstanceState runs before onStop, so the pause happens here
        // first; from P on it runs after onStop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            pauseSession()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onSessionExpired() {
        sessionListener?.timeoutSession()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so that the dialog is not left on a destroyed window.
        progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        AppDynamicsReporter.leaveBreadcrumb(efjll.eyijj(6663) + screenName)
        stateSaved = false
        resetInactivityTimer()
        observeSessionStatus()
        observeLockState()
        observeSessionEvents()
        observeSessionLock()
    }

    override fun onStop() {
        AppDynamicsReporter.leaveBreadcrumb(efjll.eyijj(6664) + screenName)
        // On pre-P devices this pauses only if onSaveInstanceState has not already paused since
        // onStart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || stateSaved.not()) {
            pauseSession()
        }
        super.onStop()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        resetInactivityTimer()
    }

    private fun pauseSession() {
        stateSaved = true
        inactivityTimer?.dispose()
        sessionStatusSubscription?.dispose()
        // clear disposes the subscriptions but leaves the container usable for the next onStart.
        disposables.clear()
    }

    internal fun checkEnrollment(pendingItem: PendingItem) {
        appendTo(
            oceanSdk.preferences.isAppEnrolled()
                .flatMap { enrolled ->
                    val appEnrolled = Single.just(enrolled)
                    // When the app is not enrolled, user data is cleared and false still reaches
                    // the subscriber, so pendingItem is shown only for enrolled apps.
                    if (enrolled.not()) {
                        oceanSdk.appReset.clearUserData().andThen(appEnrolled)
                    } else {
                        appEnrolled
                    }
                }
                .applyObservableSchedulers()
                .observeBy(onSuccess = { enrolled ->
                    if (enrolled) {
                        pendingItem.show(this)
                    }
                }),
            disposables
        )
    }

    private fun observeSessionStatus() {
        if (isAuthenticated) {
            // Disposing first keeps repeated starts from stacking subscriptions; true means
            // expired and false means resumed, and errors are ignored.
            sessionStatusSubscription?.dispose()
            sessionStatusSubscription = sessionManager.observeSessionStatus()
                .toObservable()
                .applyFlowableSchedulers()
                .observeBy(onError = { }, onNext = {
                    if (it) {
                        onSessionExpired()
                    } else {
                        onSessionResumed()
                    }
                })
        }
    }

    private fun observeLockState() {
        if (isAuthenticated) {
            appendTo(
                lockState.applyFlowableSchedulers()
                    .observeBy(onError = { }, onNext = {
                        progressDialog.show()
                    }),
                disposables
            )
        }
    }

    private fun observeSessionEvents() {
        // Without a sessionController, the elvis return exits before subscribing.
        appendTo(
            (sessionController ?: return).getEvents()
                .applyFlowableSchedulers()
                .observeBy(onError = { }, onNext = {
                    emitLockEvent()
                }),
            disposables
        )
    }

    private fun observeSessionLock() {
        // Subscribes only when the lock is enabled and the SDK session is not locked; any OTP body
        // then finishes this activity.
        if (isSessionLockEnabled() && oceanSdk.sessionLock.isLocked().not()) {
            appendTo(
                authController.observeOtpBody()
                    .applyFlowableSchedulers()
                    .subscribe { finish() },
                disposables
            )
        }
    }

    private fun emitLockEvent() {
        // Triggers the dialog through observeLockState; the timer below dismisses it 2000 ms
        // later.
        lockState.onNext(PendingLockEvent)
        appendTo(
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeBy(onError = { }, onNext = {
                    progressDialog.dismiss()
                }),
            disposables
        )
    }

    private fun resetInactivityTimer() {
        if (isTimerEnabled) {
            inactivityTimer?.dispose()
            // Fires once after 300000 ms without interaction, on the io scheduler, locking the SDK
            // session and opening AuthActivity.
            inactivityTimer = Observable.timer(SESSION_LOCK_TIME, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .subscribe {
                    oceanSdk.sessionLock.lock()
                    AuthActivity.openAuth(this)
                }
        }
    }

    /**
     * Checks enrollment for [pendingItem], waiting out the rest of the session lock time
     * since the last activity first if it has not passed yet.
     */
    fun enforceEnrollmentCheck(pendingItem: PendingItem) {
        val lastTime = lastActivityStore.lastUpdated
        // For example, last activity 120000 ms ago leaves 300000 - 120000 = 180000 ms to wait
        // before checking. Activity 400000 ms ago gives -100000, which is out of range, so the
        // check runs at once. It also runs at once when lastUpdated lies in the future and the
        // result exceeds 300000.
        val remainingTime = SESSION_LOCK_TIME - (System.currentTimeMillis() - lastTime)
        if (remainingTime in 0..SESSION_LOCK_TIME) {
            appendTo(
                Observable.timer(
                    remainingTime,
                    TimeUnit.MILLISECONDS
                )
                    .ignoreElements()
                    .applyCompletableSchedulers()
                    .observeBy(onComplete = {
                        checkEnrollment(pendingItem)
                    }),
                disposables
            )
            return
        }
        checkEnrollment(pendingItem)
    }

    /**
     * Cacheable wrapper/passthrough for [findViewById].
     */
    open fun findViewCached(viewId: Int): View? {
        // A null findViewById result returns null from the method without storing anything, so
        // missing views are looked up again on each call.
        return viewCache.getOrPut(viewId) { findViewById(viewId) ?: return null }
    }

    /** Clears the view cache. */
    open fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        init {
            efjll.obpci(SessionActivity2::class.java, 957)
        }

        /**
         * Five minutes in milliseconds, used by the inactivity timer and by
         * enforceEnrollmentCheck.
         */
        private const val SESSION_LOCK_TIME = 300_000L
        private val className = SessionActivity2::class.java.canonicalName
    }

    fun markActivity() {
        lastActivityStore.lastUpdated = System.currentTimeMillis()
    }
}
