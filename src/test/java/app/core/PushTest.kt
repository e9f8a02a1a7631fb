package app.core

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.stub.backend.PendingRequest
import com.google.firebase.messaging.RemoteMessage
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.pushnotifications.PushMessagingService
import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody
import com.lorbelio.danskeid.feature.splash.SplashActivity
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 3: data messages handed to the app's messaging service as the push service hands them on. Away from the
 * overview a push shows its notification on its type's channel, whose intent takes its body to the start screen,
 * and after a cold start from it and the PIN login its request is shown; with the overview open
 * its request is fetched by id and shown; a deactivation push deactivates.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private val app get() = RuntimeEnvironment.getApplication()

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun deliver(vararg data: Pair<String, String>) {
        val extras = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(RemoteMessage(extras))
    }

    @Test
    fun anOtpPushAwayFromTheOverviewShowsItsNotificationWhichTakesItsBodyToTheStart() {
        StartHarness.enrollUser(server)
        val request = PendingRequest("user-1", "Title X", "Line 1", "Success title")
        server.addPendingRequest(request)
        deliver("type" to "otp", "title" to "Confirm", "text" to "A request waits", "notificationId" to "7",
            "requestId" to request.id().toString())

        val notification = notifications.single()
        assertEquals(app.getString(R.string.notifications_channel_otp_channel_id), notification.channelId)
        assertEquals("Confirm", notification.extras.getString("android.title"))
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        val body = opened.getParcelableExtra<PushNotificationBody.OTPRequestBody>(StringTable.get(9282))!!
        assertEquals(request.id(), body.requestId)
        assertEquals(7L, body.notificationId)
    }

    @Test
    fun twoOtpPushesPostTwoNotificationsThatEachOpenTheirOwnRequest() {
        StartHarness.enrollUser(server)
        val logOn = PendingRequest("user-1", "Confirm log-on", "Line 1", "Success title")
        val payment = PendingRequest("user-1", "Confirm payment", "Line 1", "Success title")
        listOf(logOn to "7", payment to "8").forEach { (request, notificationId) ->
            server.addPendingRequest(request)
            deliver("type" to "otp", "title" to "Confirm", "text" to "A request waits", "notificationId" to notificationId,
                "requestId" to request.id().toString())
        }

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val opens = { id: Int ->
            shadowOf(manager.getNotification(id).contentIntent).savedIntent
                .getParcelableExtra<PushNotificationBody.OTPRequestBody>(StringTable.get(9282))!!.requestId
        }
        assertEquals(logOn.id(), opens(7))
        assertEquals(payment.id(), opens(8))
    }

    @Test
    fun theNotificationOpenedOnAColdStartShowsItsRequestAfterThePinLogin() {
        StartHarness.enrollUser(server)
        // A user who granted the location permission earlier: the login goes back to the screen under it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val request = PendingRequest("user-1", "Title N", "Line 1", "Success title")
        server.addPendingRequest(request)
        deliver("type" to "otp", "title" to "Confirm", "text" to "A request waits", "notificationId" to "7",
            "requestId" to request.id().toString())
        val opened = shadowOf(notifications.single().contentIntent).savedIntent
        // The process ends and leaves the notification: the session's key and the push it held in memory go.
        val koin = GlobalContext.get()
        koin.get<OceanSdk>(OceanSdk::class, null, null).sessionLock.lock()
        koin.get<PushOtpCallbacks>(PushOtpCallbacks::class, null, null).refreshOtp()

        // The route: the PIN login (started last) over the locked overview.
        val route = StartHarness.runUntilFinished(StartHarness.launch(opened))
        assertEquals(AuthActivity::class.java.name, route[0].component!!.className)
        val overview = Robolectric.buildActivity(MainActivity3::class.java, route[1]).setup()
        StartHarness.runFor(1000)
        overview.pause().stop()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, route[0]).setup().get()
        StartHarness.runFor(1000)
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        overview.restart().resume()

        val title = { overview.get().window.decorView.findViewById<TextView>(R.id.titleText).text.toString() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Title N", title())
        assertTrue(overview.get().supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag())?.view?.isAttachedToWindow == true)
    }

    @Test
    fun aPushWhileTheOverviewIsOpenShowsItsRequestFetchedById() {
        val overview = StartHarness.overview(server).get()
        val request = PendingRequest("user-1", "Title X", "Line 1", "Success title")
        server.addPendingRequest(request)
        deliver("type" to "otp", "title" to "Confirm", "text" to "A request waits", "requestId" to request.id().toString())

        assertTrue(StartHarness.runUntil {
            overview.supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag())?.view?.isAttachedToWindow == true
        })
        assertEquals("Title X", overview.window.decorView.findViewById<TextView>(R.id.titleText).text.toString())
        // The overview takes the push itself: no notification.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aDeactivationPushShowsItsNotificationAndClearsTheUserSoTheNextStartEnrollsAnew() {
        StartHarness.enrollUser(server)
        deliver("type" to "deactivation", "title" to "Deactivated", "text" to "This device was deactivated")

        assertEquals(app.getString(R.string.notifications_channel_deactivate_channel_id), notifications.single().channelId)
        Thread.sleep(500)
        val route = StartHarness.runUntilFinished(StartHarness.launch())
        assertNotEquals(MainActivity3::class.java.name, route.single().component!!.className)
    }
}
