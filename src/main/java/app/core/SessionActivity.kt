/*
 * Base activity for MVP screens that adds session control on top of presenter attach and detach.
 * onStart attaches the presenter and then restarts an inactivity timer that locks the SDK session
 * and opens the auth screen after five idle minutes. It also starts a session-status watcher that
 * drives a progress dialog through sessionLockFlow, and it may finish the activity when the user
 * API's streams emit. releaseResources undoes this in onStop, or in onSaveInstanceState before API
 * 28, and releasedInSave keeps it from running twice in one stop. Most subscriptions share one
 * CompositeDisposable, while the inactivity timer and session watcher are held alone so each can
 * be replaced.
 */
package app.core

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.lorbelio.danskeid.feature.splash.SplashActivity
import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable

abstract class MvpSessionActivity<V : View2, P : Presenter<V>> : MvpActivity<V, P>(), AppLifecycleListener {

    /**
     * Its lastUpdated timestamp is written by markUserActivity and measured against in
     * checkEnrollmentWithTimeout.
     */
    private val timeStore by inject<BlacklistSettings>()
    @Suppress("DEPRECATION")
    private val progressDialog by lazy { android.app.ProgressDialog(this) }
    private val userApi by inject<PushOtpCallbacks>()
    private val oceanSdk by inject<OceanSdk>()
    /**
     * Set by releaseResources and cleared in onStart, so that before API 28 onStop can skip a
     * second release after onSaveInstanceState already did it.
     */
    private var releasedInSave: Boolean = false
    /**
     * Held outside disposables so that each restart can dispose only the previous timer;
     * releaseResources disposes it too.
     */
    private var inactivityTimer: Disposable? = null
    private var sessionWatcher: Disposable? = null
    /**
     * releaseResources calls clear, not dispose, so the same composite accepts new subscriptions
     * on the next onStart.
     */
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest state, so a fresh subscription in collectLockState
     * after a restart sees the last lock state at once.
     */
    private var sessionLockFlow = BehaviorSubject.create<LockState>()
    private val sessionService by inject<SessionManager>()
    private var dialogController: DialogController? = null
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    abstract fun isEnrollmentRequired(): Boolean
    abstract fun isInactivityEnabled(): Boolean

    abstract fun getLayoutId(): Int
    abstract fun getScreenName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inflateBinding().root)
        // FLAG_SECURE is set only when isEnabledThird() returns false, which blocks screenshots and
        // hides the window content in the recents screen.
        if (!isEnabledThird()) window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onDestroy() {
        Log2.debug("$tag${StringTable.lookup(6209)}")
        // A showing dialog is dismissed before the activity is destroyed, so it does not outlive
        // the activity's window.
        progressDialog.dismiss()
        // Stays null when onStart never ran, so the call is skipped.
        dialogController?.unregister()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Before API 28 the platform calls onSaveInstanceState before onStop, so the release
        // happens here and onStop sees releasedInSave.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            releaseResources()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        releasedInSave = false
        AppDynamicsReporter.leaveBreadcrumb(StringTable.lookup(6211) + getScreenName())
        // The presenter is attached before the timers and subscriptions start, and it is detached
        // last in releaseResources.
        presenter.attach()
        resetInactivityTimer()
        observeSession()
        collectLockState()
        startEnrollmentCheck()
        initDialogs()
    }

    override fun onStop() {
        // On API 28 and later this always releases. Earlier, after a save it skips: with
        // releasedInSave true and SDK below P, both operands are false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || !releasedInSave) {
            releaseResources()
        }
        AppDynamicsReporter.leaveBreadcrumb(StringTable.lookup(6212) + getScreenName())
        super.onStop()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Each touch or key event disposes the pending lock timer and starts a new five-minute
        // one.
        resetInactivityTimer()
    }

    private fun startEnrollmentCheck() {
        when {
            // With the defaults (lock enabled, finish-on-expiry off), the activity finishes on any
            // OTP-body emission, but only while the SDK session is unlocked. Otherwise no
            // subscription is made unless a subclass turns on finish-on-expiry, in which case only
            // a true busy value finishes it.
            isLockEnabled() && !oceanSdk.sessionLock.isLocked() -> {
                userApi.observeOtpBody().applyFlowableSchedulers().subscribe {
                    finish()
                }.addTo(disposables)
            }
            shouldFinishOnExpiry() -> {
                userApi.observeBusy()
                    .applyFlowableSchedulers()
                    .subscribe { expired ->
                        if (expired) finish()
                    }.addTo(disposables)
            }
            else -> return
        }
    }

    private fun startLockTimer() {
        // LockStateNone first dismisses the dialog; after LOCK_TIMEOUT_TOAST_SECONDS, used as
        // 2,000 milliseconds, LockStateCountdown shows it.
        sessionLockFlow.onNext(LockStateNone)
        Observable.timer(LOCK_TIMEOUT_TOAST_SECONDS, TimeUnit.MILLISECONDS)
            .subscribeBy(
                onError = {},
                onNext = { sessionLockFlow.onNext(LockStateCountdown) }
            ).addTo(disposables)
    }

    private fun initDialogs() {
        // Rebuilt on every onStart; its enroll action opens SplashActivity.
        dialogController = DialogController(this, object : EnrollmentDialogListener {
            override fun onEnroll() {
                startActivity(Intent(this@MvpSessionActivity, SplashActivity::class.java))
            }
        })
    }

    private fun observeSession() {
        if (!isEnrollmentRequired()) return
        // Disposes the previous watcher so that repeated onStart calls keep a single subscription.
        sessionWatcher?.dispose()
        // The status tells whether the session is open; the overview's user is enrolled, so not open is locked.
        sessionWatcher = sessionService.observeSessionStatus().map { open -> !open }
            .toObservable()
            .applyFlowableSchedulers()
            .subscribeBy(
                onError = {},
                onNext = { locked -> if (locked) startLockTimer() }
            )
    }

    private fun collectLockState() {
        if (!isEnrollmentRequired()) return
        sessionLockFlow
            .applyFlowableSchedulers()
            .subscribeBy(
                onError = {},
                onNext = {
                    when (it) {
                        is LockStateNone -> progressDialog.dismiss()
                        else -> progressDialog.show()
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Reads the enrolled flag. When it is false the user data is cleared first and the flag is
     * then passed on. next.start runs on success in both cases.
     */
    private fun checkEnrollment(next: EnrollmentCheckedAction) {
        oceanSdk.preferences.isAppEnrolled()
            .flatMap { isEnrolled ->
                val enrolled = Single.just(isEnrolled)
                if (!isEnrolled) oceanSdk.appReset.clearUserData().andThen(enrolled) else enrolled
            }
            .applyObservableSchedulers()
            .subscribeBy(onSuccess = { next.start() })
            .addTo(disposables)
    }

    fun checkEnrollmentWithTimeout(next: EnrollmentCheckedAction) {
        val blacklistLastActive = timeStore.lastUpdated
        // Time left in the five-minute window since lastUpdated. For example, a timestamp 100,000
        // ms old gives 200,000 ms, so the check waits 200 s. Anything older than 300,000 ms, or in
        // the future, falls outside 0..LOCK_TIMEOUT and checks at once.
        val remaining = LOCK_TIMEOUT - (System.currentTimeMillis() - blacklistLastActive)
        if (remaining in 0..LOCK_TIMEOUT) {
            Observable.timer(remaining, TimeUnit.MILLISECONDS)
                .ignoreElements()
                .applyCompletableSchedulers()
                .subscribeBy(onComplete = { checkEnrollment(next) }).addTo(disposables)
        } else {
            checkEnrollment(next)
        }
    }

    private fun resetInactivityTimer() {
        if (isInactivityEnabled()) {
            inactivityTimer?.dispose()
            // Runs on the computation scheduler and is not in disposables; only its own dispose,
            // in this method or in releaseResources, cancels it.
            inactivityTimer = Observable.timer(LOCK_TIMEOUT, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe {
                    oceanSdk.sessionLock.lock()
                    AuthActivity.openAuth(this)
                }
        }
    }

    /**
     * Found views are cached, but a null result is not, so an id that is missing now is looked up
     * again on the next call.
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * After clearing, each findCachedView queries the view hierarchy again.
     */
    open fun clearViewCache() = viewCache.clear()

    fun isSecondPermissionGranted(): Boolean {
        // Checks one permission named by a StringTable entry and logs the result with the class
        // tag.
        val status = PermissionUtils.isGranted(this, StringTable.lookup(6204))
        Log2.debug(StringTable.lookup(6205) + tag + StringTable.lookup(6206) + status)
        return status
    }

    fun isFirstPermissionGranted(): Boolean {
        val status = PermissionUtils.isGranted(this, StringTable.lookup(6201))
        Log2.debug(StringTable.lookup(6202) + tag + StringTable.lookup(6203) + status)
        return status
    }

    /**
     * Defaults read by startEnrollmentCheck; subclasses change the behaviour through the open
     * getters, not these fields.
     */
    private val lockEnabled = true

    private val finishOnExpiry = false

    open fun isLockEnabled(): Boolean = lockEnabled

    open fun shouldFinishOnExpiry(): Boolean = finishOnExpiry

    fun markUserActivity() {
        // Resets the reference point that checkEnrollmentWithTimeout subtracts from the current
        // time.
        timeStore.lastUpdated = System.currentTimeMillis()
    }

    private fun releaseResources() {
        // Set even on API 28 and later, where onStop does not read it; onStart clears it again.
        releasedInSave = true
        inactivityTimer?.dispose()
        sessionWatcher?.dispose()
        disposables.clear()
        presenter.detach()
    }

    override fun onAppBackground() {
        getLoadingIndicator()?.runWhenDetached()
    }

    override fun onAppForeground() {
        getLoadingIndicator()?.runWhenLaidOut()
    }

    abstract fun getLoadingIndicator(): LoadingIndicator?

    abstract fun inflateBinding() : ViewBinding

    companion object {
        /**
         * 300,000 ms is five minutes. It is both the inactivity delay and the enrollment-check
         * window.
         */
        private const val LOCK_TIMEOUT = 300_000L
        private const val LOCK_TIMEOUT_TOAST_SECONDS = 2_000L
        /**
         * Prefixes debug log lines from this class.
         */
        private val tag = MvpSessionActivity::class.java.canonicalName
    }
}
