package app.core

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.camera.lifecycle.ProcessCameraProvider
import app.stub.ShadowBarcodeScanning
import app.stub.backend.BackendSettings
import app.stub.backend.PendingRequest
import app.stub.camera.CameraStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URLEncoder
import java.util.Date

/**
 * Job 13 through the screens: an enrolled user's start with a QR request pending shows the overview's QR screen,
 * which opens the camera permission screen; with the permission granted (the system dialog's answer) the camera
 * (the stand-in, under CameraX) hands the QR codes it is shown to the screen's analyzer (ML Kit's scanner stand-in
 * decodes them with ZXing); once as many codes as the settings ask for are read, devices/qr/verify checks them and
 * the approval screen signs them for devices/qr/validate.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowBarcodeScanning::class], instrumentedPackages = ["com.google.mlkit.vision.barcode"])
class QrScanTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var overview: ActivityController<MainActivity3>

    /**
     * The device's camera as CameraX's device, and ML Kit's context as its start-up provider makes it when the process
     * starts (once: Robolectric keeps it from one test to the next).
     */
    @Before
    fun camera() {
        ProcessCameraProvider.configureInstance(CameraStandIn.config())
        MlKitContext.initializeIfNeeded(app)
    }

    @After
    fun cameraOff() {
        ProcessCameraProvider.shutdown().get()
    }

    /** The start with a QR request of [codes] codes pending: the QR screen, and the permission screen it opens. */
    private fun qrScreen(codes: Int): Pair<PendingRequest, ActivityController<LayoutHost>> {
        val request = PendingRequest("user-1", "Title", "Line 1", "Done")
        overview = StartHarness.overview(server) {
            // The market that the country screen stores, for which the overview fetches the settings.
            GlobalContext.get().get<BlacklistSettings>(BlacklistSettings::class, null, null).setUserId(StringTable.lookup(16801))
            server.setSettings(BackendSettings(2, 0, 0, Date(), codes))
            server.addQrRequest(request)
        }
        assertTrue(StartHarness.runUntil { overview.get().supportFragmentManager.findFragmentByTag(ScanFragment.TAG)?.isResumed == true })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LayoutHost::class.java.name, started.component!!.className)
        overview.pause()
        val permission = Robolectric.buildActivity(LayoutHost::class.java, started).setup()
        overview.stop()
        StartHarness.runFor(1000)
        return request to permission
    }

    /** The permission screen's button and the system dialog's answer; granted, the screen closes onto the QR screen. */
    private fun answer(permission: ActivityController<LayoutHost>, grant: Boolean) {
        permission.get().findViewById<View>(R.id.acceptBtn).performClick()
        val asked = shadowOf(permission.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val results = asked.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray()
        permission.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
        if (permission.get().isFinishing) {
            permission.pause()
            overview.restart().resume()
            permission.stop().destroy()
        }
        StartHarness.runFor(1000)
    }

    /** The text that a QR code of the bank's page carries: the challenge as the query parameter the app reads. */
    private fun payload(challenge: String) =
        "https://id.example.invalid/" + StringTable.get(17934) + "?" + StringTable.get(17935) + "=" +
            URLEncoder.encode(challenge, "UTF-8")

    /** What the camera sees: a white scene with the QR code of [text] (none: no code) in its middle. */
    private fun scene(text: String?): Bitmap {
        val scene = Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888)
        scene.eraseColor(Color.WHITE)
        if (text != null) {
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            for (x in 0 until code.width) for (y in 0 until code.height) {
                if (code[x, y]) scene.setPixel(362 + x, 234 + y, Color.BLACK)
            }
        }
        return scene
    }

    private fun progress() = overview.get().findViewById<ProgressBar>(R.id.progressBar)?.progress

    /**
     * Moves on until [done], drawing on each step the views that the app invalidated, as the device's display
     * does (Robolectric lays the window out but draws nothing): the QR screen's overlay reports the codes that
     * it shows as it is drawn.
     */
    private fun runUntilDrawn(done: () -> Boolean) = StartHarness.runUntil {
        drawInvalidated(overview.get().window.decorView)
        done()
    }

    private fun drawInvalidated(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) drawInvalidated(view.getChildAt(i))
        } else if (view.isDirty && view.width > 0 && view.height > 0) {
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** Shows the camera [scene] and moves on until [done]. */
    private fun show(scene: Bitmap, done: () -> Boolean): Boolean {
        assertEquals(1, CameraStandIn.show(scene))
        return runUntilDrawn(done)
    }

    private fun shows(tag: String?) = overview.get().supportFragmentManager.findFragmentByTag(tag)?.view?.isAttachedToWindow == true

    @Test
    fun theCodesThatTheSettingsAskForScannedInAnotherOrderAreVerifiedThenApprovedAndValidated() {
        val (request, permission) = qrScreen(3)
        answer(permission, grant = true)
        assertTrue(CameraStandIn.isOpen())
        assertEquals(3, overview.get().findViewById<ProgressBar>(R.id.progressBar).max)

        // Scanned in another order than the server made them (second code first): the signatures follow the scan.
        val (last, first) = request.qrChallenges().let { it[2] to listOf(it[1], it[0]) }
        first.forEachIndexed { i, challenge -> assertTrue(show(scene(payload(challenge))) { progress() == i + 1 }) }
        assertTrue(show(scene(payload(last))) { server.request(request.id()).isVerified() })
        assertTrue(StartHarness.runUntil { shows(OtpApprovalFragment.getTag()) })

        overview.get().window.decorView.findViewById<View>(R.id.approveButton).performClick()
        assertTrue(StartHarness.runUntil { server.request(request.id()).status() == PendingRequest.Status.APPROVED })
        assertEquals(server.devices().single().serialNumber(), server.request(request.id()).approvedBy())
        assertTrue(StartHarness.runUntil { shows(OtpSuccessFragment.className) })
    }

    @Test
    fun aPausedQrScreenTakesNoFramesAndScansAgainWhenItResumes() {
        val (request, permission) = qrScreen(1)
        answer(permission, grant = true)
        val code = scene(payload(request.qrChallenges().single()))
        overview.pause()
        assertEquals(0, CameraStandIn.show(code))
        overview.resume()
        StartHarness.runFor(1000)
        assertTrue(show(code) { server.request(request.id()).isVerified() })
    }

    @Test
    fun refusedTheCameraStaysClosedAndThePermissionScreenOpen() {
        val (_, permission) = qrScreen(1)
        answer(permission, grant = false)
        assertFalse(permission.get().isFinishing)
        assertFalse(CameraStandIn.isOpen())
        assertEquals(0, CameraStandIn.show(scene("anything")))
    }

    @Test
    fun aSceneWithNoCodeReadsNothingAndACodeTheServerDoesNotKnowShowsTheRequestFailed() {
        val (request, permission) = qrScreen(1)
        answer(permission, grant = true)
        assertEquals(1, CameraStandIn.show(scene(null)))
        assertTrue(runUntilDrawn { CameraStandIn.framesInUse() == 0 })
        StartHarness.runFor(500)
        assertEquals(0, progress())

        val error = overview.get().getString(R.string.dialog_general_error)
        assertTrue(show(scene(payload("not-a-challenge"))) { error in StartHarness.dialogTexts(overview.get()) })
        assertFalse(server.request(request.id()).isVerified())
        assertEquals(PendingRequest.Status.PENDING, server.request(request.id()).status())
    }
}
