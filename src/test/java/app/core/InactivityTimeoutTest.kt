package app.core

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.disposables.SequentialDisposable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

/**
 * Job 19 through the screens: an enrolled user's overview left untouched in the foreground locks the session
 * after the inactivity time that the session screens set (five minutes) and opens the PIN login, whose right
 * PIN opens the app again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InactivityTimeoutTest {

    @get:Rule
    val process = StartHarness.Process()

    private val sdk get() = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    @After
    fun deviceClockOff() = RxJavaPlugins.setComputationSchedulerHandler(null)

    @Test
    fun theOverviewLeftUntouchedLocksAndTheRightPinOpensIt() {
        StartHarness.overview(process.server) {
            RxJavaPlugins.setComputationSchedulerHandler { DeviceClockScheduler(it) }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        assertFalse(sdk.sessionLock.isLocked())

        StartHarness.runFor(298_000)
        assertNull(nextStarted())
        assertFalse(sdk.sessionLock.isLocked())

        StartHarness.runFor(2_000)
        assertTrue(StartHarness.runUntil { nextStarted() != null })
        assertTrue(sdk.sessionLock.isLocked())
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, login.component!!.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, login).setup().get()
        StartHarness.runFor(1000)
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertFalse(sdk.sessionLock.isLocked())
    }

    @Test
    fun aTouchStartsTheInactivityTimeAgain() {
        val overview = StartHarness.overview(process.server) {
            RxJavaPlugins.setComputationSchedulerHandler { DeviceClockScheduler(it) }
        }.get()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        StartHarness.runFor(200_000)
        val now = SystemClock.uptimeMillis()
        overview.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        overview.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        StartHarness.runFor(298_000)
        assertNull(nextStarted())
        assertFalse(sdk.sessionLock.isLocked())

        StartHarness.runFor(2_000)
        assertTrue(StartHarness.runUntil { nextStarted() != null })
        assertTrue(sdk.sessionLock.isLocked())
    }

    /**
     * The app's timers on the device's clock, which the test host moves on: delayed work waits on the main
     * looper's clock, then runs on the scheduler that the app chose.
     */
    private class DeviceClockScheduler(private val scheduler: Scheduler) : Scheduler() {
        override fun createWorker(): Worker = ClockWorker(scheduler.createWorker())

        private class ClockWorker(private val worker: Worker) : Worker() {
            private val handler = Handler(Looper.getMainLooper())

            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
                if (delay <= 0) return worker.schedule(run)
                val task = SequentialDisposable()
                val due = Runnable { if (!task.isDisposed && !worker.isDisposed) task.replace(worker.schedule(run)) }
                task.replace(Disposables.fromAction { handler.removeCallbacks(due) })
                handler.postDelayed(due, unit.toMillis(delay))
                return task
            }

            override fun dispose() = worker.dispose()

            override fun isDisposed() = worker.isDisposed
        }
    }
}
