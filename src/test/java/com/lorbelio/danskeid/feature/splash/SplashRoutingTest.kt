package com.lorbelio.danskeid.feature.splash

import android.Manifest
import android.provider.Settings
import android.telephony.SubscriptionManager
import app.core.EnrollmentActivity
import app.core.MainActivity3
import app.core.StringTable
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import kotlin.math.abs

/** Job 1's second half and job 4: the splash starts the session at the backend and routes on its answer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashRoutingTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    @Test
    fun aFreshInstallStartsItsSessionWithThePushTokenAndGoesToOnboarding() {
        val splash = StartHarness.launch()
        val started = StartHarness.runUntilFinished(splash)
        assertTrue(splash.isFinishing)
        assertEquals(listOf(EnrollmentActivity::class.java.name), started.map { it.component!!.className })
        assertTrue(started.single().extras?.keySet().orEmpty().isEmpty())
        val session = server.sessions().single()
        assertEquals(null, session.serialNumber())
        assertEquals(FirebaseInstanceId.getInstance().instanceId.result.token, session.pushToken())
        // Issued at: seconds since the epoch.
        assertTrue(abs(session.request().get("iat").asLong - System.currentTimeMillis() / 1000) < 600)
    }

    @Test
    fun withThePhoneStatePermissionEachSimsOperatorCodesGoAsTheSimHasThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("TDC").setMcc("238").setMnc("01").buildSubscriptionInfo()
        )
        StartHarness.runUntilFinished(StartHarness.launch())
        val operator = server.sessions().single().request().getAsJsonObject("network").getAsJsonArray("operators").single().asJsonObject
        assertEquals(listOf("TDC", "238", "01"), listOf("name", "mcc", "mnc").map { operator.get(it).asString })
    }

    @Test
    fun aDeviceWithoutAnAndroidIdStillStartsItsSession() {
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", null)
        val started = StartHarness.runUntilFinished(StartHarness.launch())
        assertEquals(listOf(EnrollmentActivity::class.java.name), started.map { it.component!!.className })
        assertEquals(1, server.sessions().size)
    }

    @Test
    fun anUpgradeRequiredAnswerRoutesByTheEnrolledFlag() {
        server.setMinimumAppVersion("9999999999")
        val splash = StartHarness.launch()
        val started = StartHarness.runUntilFinished(splash)
        assertTrue(server.sessions().isEmpty())
        assertEquals(listOf(EnrollmentActivity::class.java.name), started.map { it.component!!.className })
        assertTrue(started.single().getBooleanExtra(StringTable.lookup(14939), false))
    }

    @Test
    fun anEnrolledUserGoesToTheOverview() {
        StartHarness.enrollUser(server)
        val started = StartHarness.runUntilFinished(StartHarness.launch())
        assertEquals(listOf(MainActivity3::class.java.name), started.map { it.component!!.className })
        assertEquals(server.devices().single().serialNumber(), server.sessions().last().serialNumber())
    }

    @Test
    fun aBlockedUserGoesToMigration() {
        StartHarness.enrollUser(server)
        server.setUserBlocked("user-1", true)
        val started = StartHarness.runUntilFinished(StartHarness.launch())
        assertEquals(listOf(EnrollmentActivity::class.java.name), started.map { it.component!!.className })
        assertTrue(started.single().getBooleanExtra(StringTable.lookup(14938), false))
    }
}
