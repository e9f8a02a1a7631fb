/*
 * Runs the launch screen. On create it finishes itself when it is not the task root, consumes any
 * push body in the launch intent, and passes the intent to the deep-link controller unless it
 * repeats the held request; then it reports the link's destination to the session controller. On
 * each start it marks the lifecycle tracker active, subscribes to the controller's event stream
 * and requests one permission, and the answer to that request starts the logo animation and the
 * controller. Each event picks a route: a navigator screen, a URI chooser, an app launch, or an
 * installed-app check whose result goes back to the controller. The four navigator handlers and
 * the chooser finish this activity; the app launch and the installed-app check leave it open.
 */
package com.lorbelio.danskeid.feature.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp
import app.core.AppLauncherActivity
import app.core.BlacklistPresenter
import app.core.BlacklistedAppsEvent
import app.core.DeepLinkController
import app.core.EnrollmentEvent
import app.core.ErrorLogger
import app.core.LoadingIndicator
import app.core.Logger3
import app.core.MainNavigator
import app.core.MigrationEvent
import app.core.LaunchEvent as NewUserEvent
import app.core.OnboardingNavigator
import app.core.PackageIdentifier
import app.core.PreferenceDelegate
import app.core.PushOtpCallbacks
import app.core.ReceiveChannelState
import app.core.EmptyScope as ReturningUserEvent
import app.core.SessionActivity
import app.core.SessionControllerEvent
import app.core.SplashAnimationListener
import app.core.SplashBinding
import app.core.SplashNavigator
import app.core.StringTable
import app.core.UriEvent
import app.core.applyFlowableSchedulers
import app.core.removeIntentExtra
import app.core.setupWindow
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject

class SplashActivity : SessionActivity() {

    companion object {
        private val logTag = SplashActivity::class.java.simpleName

        /** Opens the start screen anew, as the navigator does. */
        fun start(activity: Activity) = SplashNavigator.openSplash(activity)
    }

    override val screenName = StringTable.get(9279)

    override val isAuthenticated: Boolean = false

    override var isTimerEnabled: Boolean = false

    override val maxAttempts: Int = 1

    override val viewBinding: SplashBinding by lazy { SplashBinding.inflate(layoutInflater) }

    override val sessionListener: LoadingIndicator get() = viewBinding.loadingIndicator

    override val sessionController: BlacklistPresenter by inject()

    private val deepLinkController: DeepLinkController by inject()

    private val pushRepository: PushOtpCallbacks by inject()

    private val lifecycleTracker: ReceiveChannelState by inject()

    /**
     * Defaults to false. When it is true, onCreate starts the session controller at once instead
     * of waiting for the permission result.
     */
    private val enrollmentPreference: Boolean by PreferenceDelegate(StringTable.get(9280), false)

    override fun showLoading() {
        viewBinding.loadingIndicator.show()
    }

    override fun hideLoading() {
        viewBinding.loadingIndicator.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. finish() only schedules the close, so the rest of onCreate
        // still runs for a non-root instance.
        finishIfNotRoot()
        super.onCreate(savedInstanceState)
        if (enrollmentPreference) {
            Logger3.debug(logTag + StringTable.get(9293) + (enrollmentPreference))
            sessionController.start()
        }
        val receivedIntent = intent
        // The body is handed to the push repository and its extra is removed by key before the
        // deep-link check below reads the request id.
        val pushNotificationBody = extractPushNotification(receivedIntent)
        val requestId = (pushNotificationBody as? PushNotificationBody.OTPRequestBody)?.requestId
        // A push carrying the same request id as the current deep link is the same request, so the
        // intent is not handled a second time. A null id from a non-OTP body always takes the else
        // branch. The app's own restart (SplashNavigator's flag) brings no link and keeps the one held.
        if (requestId != null && requestId == deepLinkController.currentDeepLink()?.requestId) {
            Logger3.debug(StringTable.get(9295) + requestId)
        } else if (!receivedIntent.getBooleanExtra(StringTable.get(6765), false)) {
            deepLinkController.handleIntent(this, intent)
        }
        setupWindow()
        // Receives null when no deep link is held.
        sessionController.onLinkReceived(deepLinkController.currentDeepLink()?.destination)
        viewBinding.loadingIndicator.setIcon(R.drawable.ic_spinner_white)
    }

    override fun onDestroy() {
        // Marks the tracker inactive before the base class tears down, as the reverse of onStart.
        lifecycleTracker.setActive(false)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only code 1, the code used in requestRequiredPermissions, is handled. The grant results
        // are not read, so the animation and the controller start whether or not the permission
        // was granted.
        when (requestCode) {
            1 -> {
                startLogoAnimation()
                sessionController.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleTracker.setActive(true)
        // Subscribing before the permission request means the stream is already observed when the
        // permission result starts the controller.
        observeState()
        requestRequiredPermissions()
    }

    private fun finishIfNotRoot() {
        if (!isTaskRoot) {
            finish()
        }
    }

    private fun requestRequiredPermissions() {
        val permissions = arrayOf(StringTable.get(9283))

        // Request code 1 must match the branch in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, 1)
    }

    private fun startLogoAnimation() {
        val logoAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_logo_anim)
        logoAnimation.setAnimationListener(SplashAnimationListener(this))
        viewBinding.logo.startAnimation(logoAnimation)
    }

    private fun observeState() {
        val eventStream = sessionController.eventStream.applyFlowableSchedulers()

        // Errors go to ErrorLogger instead of ending in an unhandled exception. The subscription
        // is added to the disposables inherited from the base class.
        eventStream.subscribeBy(onError = ErrorLogger, onNext = { handleEvent(it) }).addTo(disposables)
    }

    private fun handleBlacklistedApps(blacklistedApps: List<BlacklistedApp>) {
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, so
        // this keeps the first listed app that is installed. For example, with [a, b] and only b
        // installed, b is chosen. An empty list or no installed match gives null.
        val blacklistedApp = blacklistedApps.firstOrNull {
            try {
                packageManager.getApplicationInfo(it.packageId, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        // The controller receives the result even when it is null.
        sessionController.onBlacklistDialogResult(blacklistedApp)
    }

    private fun handleEvent(event: SessionControllerEvent) {
        // Used as a statement, so an event type not listed here is ignored.
        when (event) {
            NewUserEvent -> navigateToRegistration()
            ReturningUserEvent -> navigateToLanding()
            is EnrollmentEvent -> navigateAfterEnrollmentCheck(event.isEnrolled)
            MigrationEvent -> navigateToMigration()
            is UriEvent -> openUriChooser(event.uri)
            is PackageIdentifier -> launchAppWithPackage(event.packageId)
            is BlacklistedAppsEvent -> handleBlacklistedApps(event.blacklistedApps)
        }
    }

    private fun navigateAfterEnrollmentCheck(isEnrolledUser: Boolean) {
        if (isEnrolledUser) {
            MainNavigator.openOverview(this)
        } else {
            OnboardingNavigator.openEnrollment(this)
        }
        finish()
    }

    private fun navigateToRegistration() {
        MainNavigator.openRegistration(this)
        finish()
    }

    private fun navigateToLanding() {
        OnboardingNavigator.openLanding(this)
        finish()
    }

    private fun navigateToMigration() {
        OnboardingNavigator.openMigration(this)
        finish()
    }

    /**
     * Returns null when the extra is absent or is not a PushNotificationBody; only a matching body
     * is handled and removed.
     */
    private fun extractPushNotification(intent: Intent): PushNotificationBody? {
        val bodyKey = StringTable.get(9282)
        val body = (intent.getParcelableExtra<Parcelable>(bodyKey) as? PushNotificationBody)?.apply {
            pushRepository.handlePush(this, true)
            this@SplashActivity.removeIntentExtra(bodyKey)
        }
        return body
    }

    private fun openUriChooser(chooserUri: String) {
        // Offers the URI only to the apps that resolve the probe intent and pass the package filter
        val genericBrowserUri = Uri.parse(StringTable.get(9284))
        val viewAction = StringTable.get(9285)
        val dummyIntent = Intent(viewAction, genericBrowserUri)
        val resolvedActivitiesList = packageManager.queryIntentActivities(dummyIntent, 0)

        // Drops every resolved app whose package name contains the table string.
        val hostAppsList = resolvedActivitiesList
            .filterNot { it.activityInfo.packageName.contains(StringTable.get(9288)) }

        val intentList = hostAppsList
            .map {
                Intent(viewAction, Uri.parse(chooserUri)).apply {
                    setPackage(it.activityInfo.packageName)
                }
            }
            .toMutableList()

        // The held deep link is cleared before the chooser opens, whether or not any target app
        // was found.
        deepLinkController.clear()

        if (intentList.isEmpty()) {
            Logger3.warn(StringTable.get(9289) + chooserUri)
        } else {
            // The first target becomes the chooser's main intent, and the others are attached as
            // an array extra. For example, three apps give one main intent and two extras.
            val mainIntent = intentList.removeAt(0)
            val chooserIntent = Intent.createChooser(
                mainIntent,
                StringTable.get(9290)
            ).apply {
                this.putExtra(
                    StringTable.get(9291),
                    intentList.toTypedArray<Parcelable>()
                )
            }
            startActivity(chooserIntent)
        }

        // Finishes in both branches, so an unresolvable URI still closes the splash screen.
        finish()
    }

    /**
     * Unlike the other routes, this one leaves the splash screen open after launching.
     */
    private fun launchAppWithPackage(packageName: String) {
        startActivity(
            intentFor<AppLauncherActivity>(StringTable.get(9281) to packageName)
        )
    }
}
