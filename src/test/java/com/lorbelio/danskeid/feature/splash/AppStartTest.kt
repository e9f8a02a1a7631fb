package com.lorbelio.danskeid.feature.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start as Android does it: the manifest's Application, then the activity that answers the launcher
 * intent. Also the README's start command: it prints what the first screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * Frames run as the test moves the clock on: the loading indicator turns for as long as it is shown, and
     * frames that each move the clock would keep the main looper busy for ever.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** One process, one Application: each test's Application starts the container anew. */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val probe = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(probe, 0).single().activityInfo
        return Intent(probe).setClassName(info.packageName, info.name)
    }

    @Test
    fun startsTheApplicationAndShowsTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() is CoreApplication)
        val intent = launcherIntent()
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertFalse(splash.isFinishing)
        // The host answers the permission request; the logo fades in over the next frames.
        val asked = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val root = splash.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(splash.findViewById<View>(com.lorbelio.danskeid.R.id.logo).isShown)
        report(splash, root)
    }

    @Test
    fun aSplashThatIsNotTheTaskRootFinishes() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent())
        shadowOf(controller.get()).setIsTaskRoot(false)
        assertTrue(controller.setup().get().isFinishing)
    }

    private fun report(activity: Activity, root: View) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("Screen ${activity.javaClass.simpleName}: texts $texts")
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot ${file.absolutePath}")
    }
}
