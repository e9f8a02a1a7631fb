package com.lorbelio.danskeid.feature.splash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start as Android does it: the manifest's Application, then the activity that answers the launcher
 * intent. Also the README's start command: it prints what the first screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /** The stand-in backend runs, as the start command has it; each test ends as a process does. */
    @get:Rule
    val process = StartHarness.Process()

    @Test
    fun startsTheApplicationAndShowsTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() is CoreApplication)
        assertEquals(SplashActivity::class.java.name, StartHarness.launcherIntent().component!!.className)
        val splash = StartHarness.launch()
        assertFalse(splash.isFinishing)
        // The logo fades in over the next frames.
        StartHarness.runFor(300)
        val root = splash.window.decorView
        assertTrue(splash.findViewById<View>(com.lorbelio.danskeid.R.id.logo).isShown)
        report(splash, root)
    }

    @Test
    fun aSplashThatIsNotTheTaskRootFinishes() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, StartHarness.launcherIntent())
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
