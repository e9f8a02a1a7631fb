package com.lorbelio.danskeid.feature.splash

import app.core.EnrollmentActivity
import app.stub.backend.BackendServer
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 1's second half and job 4: the splash starts the session at the backend and routes on its answer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashRoutingTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StartHarness.startBackend()
        StartHarness.prepareDevice()
    }

    @After
    fun stop() {
        server.stop()
        GlobalContext.stopKoin()
    }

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
    }

    @Test
    fun anUpgradeRequiredAnswerRoutesByTheEnrolledFlag() {
        server.setMinimumAppVersion("9999999999")
        val splash = StartHarness.launch()
        val started = StartHarness.runUntilFinished(splash)
        assertTrue(server.sessions().isEmpty())
        assertEquals(listOf(EnrollmentActivity::class.java.name), started.map { it.component!!.className })
        assertFalse(started.single().extras?.keySet().orEmpty().isEmpty())
    }
}
