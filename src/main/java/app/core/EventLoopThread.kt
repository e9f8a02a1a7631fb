/*
 * Runs one daemon event-loop thread that is started on demand, runs queued tasks, and exits after
 * the keep-alive time with nothing to do. run moves the state from RESET to ACTIVE, and
 * waitForWork moves it to PARKED. When run then ends, the state becomes SHUTDOWN. Both PARKED and
 * SHUTDOWN count as shut down. State changes happen under the object's monitor, whose notifyAll
 * wakes startAndAwait and waitForWork.
 */
package app.core

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import kotlin.math.min
import kotlin.coroutines.CoroutineContext

object EventLoopThread : EventLoopBase(), Runnable {
    const val THREAD_NAME = "mivatec.csatp"

    private const val KEEP_ALIVE_MS = 1000L // in milliseconds

    private const val STATE_RESET = 0
    private const val STATE_ACTIVE = 1
    private const val STATE_PARKED = 2
    private const val STATE_SHUTDOWN = 3

    private val isShutDown: Boolean
        get() {
            val state = _state
            return state == STATE_PARKED || state == STATE_SHUTDOWN
        }

    init {
        incrementUseCount()
    }

    /**
     * The value comes from a system property and falls back to 1000 ms when the property is unset
     * or a SecurityManager blocks the read. 1000 ms is 1,000,000,000 ns.
     */
    private val keepAliveNanos: Long = TimeUnit.MILLISECONDS.toNanos(
        try {
            java.lang.Long.getLong("kotlinx.coroutines.DefaultExecutor.keepAlive", KEEP_ALIVE_MS)
        } catch (e: SecurityException) {
            KEEP_ALIVE_MS
        }
    )

    override val thread: Thread
        get() = _thread ?: createThreadSync()

    private fun shutdown() {
        synchronized(this) {
            // Only finishes a stop that waitForWork requested; a loop ending while ACTIVE leaves
            // the state as it is.
            if (!isShutDown) return
            _state = STATE_SHUTDOWN
            notifyShutdown()
            (this as Object).notifyAll()
        }
    }

    private fun createThreadSync(): Thread {
        synchronized(this) {
            // check if ready now after sync
            val curThread = _thread
            if (curThread != null) return curThread
            // create a new thread
            return Thread(this, THREAD_NAME).apply {
                _thread = this
                // Daemon, so an idle loop does not keep the JVM alive. _thread is set before
                // start, so the getter and hasThread already see the thread.
                isDaemon = true
                start()
            }
        }
    }

    fun hasThread() = _thread != null

    private fun tryStartSync(): Boolean {
        synchronized(this) {
            // Fails once a park has been requested, so a thread started after that returns at
            // once.
            if (isShutDown) return false
            _state = STATE_ACTIVE
            (this as Object).notifyAll() // notify waiting threads
            return true
        }
    }

    @Volatile
    private var _thread: Thread? = null

    @Volatile
    private var _state = STATE_RESET

    /**
     * Requests a stop by marking PARKED, then unparks the thread so run sees isShutDown and
     * returns. It waits until SHUTDOWN, until no thread is left, or until millis pass, then resets
     * to RESET. With millis 0 the deadline is already due after the first unpark, so wait(0) is
     * never reached.
     */
    @Throws(InterruptedException::class)
    fun waitForWork(millis: Long) {
        synchronized(this) {
            val deadline = System.currentTimeMillis() + millis
            if (!isShutDown) _state = STATE_PARKED
            while (_state != STATE_SHUTDOWN && _thread != null) {
                val thread = _thread
                if (thread != null) {
                    val driver = TimeSourceProvider.current()
                    if (driver !== null) {
                        driver.unpark(thread)
                    } else {
                        LockSupport.unpark(thread)
                    }
                }
                if (deadline - System.currentTimeMillis() <= 0) break
                (this as Object).wait(millis)
            }
            _state = STATE_RESET
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
            scheduleDelayed(timeMillis, block)

    override fun run() {
        EventLoopHolder.setEventLoop(this)
        TimeSourceProvider.current()?.registerThread()
        try {
            if (!tryStartSync()) return
            var firstEmptyTime: Long = Long.MAX_VALUE
            while (true) {
                // A stale interrupt would otherwise end the parks below early.
                Thread.interrupted() // just reset interruption flag
                val parkNanos = processNextEvent()
                // Long.MAX_VALUE is handled as having nothing to run, and a positive value as how
                // long to park.
                if (parkNanos == Long.MAX_VALUE) {
                    // nothing to do
                    val now = TimeSourceProvider.current()?.nanoTime() ?: System.nanoTime()
                    // Keep-alive counts from the first empty poll: if now is 5e9 ns, the loop ends
                    // at 6e9 ns unless a non-empty poll resets the timer first.
                    if (firstEmptyTime == Long.MAX_VALUE) firstEmptyTime = now + keepAliveNanos
                    val delay = firstEmptyTime - now
                    if (delay <= 0) return
                    val waitedNanos = min(parkNanos, delay)
                    if (waitedNanos > 0) {
                        // Checked right before parking, so a stop request is not slept through.
                        if (isShutDown) return
                        val driver = TimeSourceProvider.current()
                        if (driver !== null) {
                            driver.parkNanos(this, waitedNanos)
                        } else {
                            LockSupport.parkNanos(this, waitedNanos)
                        }
                    }
                } else {
                    firstEmptyTime = Long.MAX_VALUE
                    if (parkNanos > 0) {
                        if (isShutDown) return
                        val driver = TimeSourceProvider.current()
                        if (driver !== null) {
                            driver.parkNanos(this, parkNanos)
                        } else {
                            LockSupport.parkNanos(this, parkNanos)
                        }
                    }
                }
            }
        } finally {
            _thread = null // terminate thread
            // recheck if queues are empty after _thread reference was set to null (!!!)
            shutdown()
            TimeSourceProvider.current()?.unregisterThread()
            // Tasks added after _thread was cleared would have no runner, so reading thread starts
            // a new one.
            if (!isEmptyQueue) {
                thread // recreate thread if it's needed
            }
        }
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun startAndAwait() {
        // Requires no running thread and a state of RESET or SHUTDOWN; this is checked only when
        // debug assertions are on.
        if (DebugFlags.assertionsEnabled() && _thread != null) throw AssertionError()
        if (DebugFlags.assertionsEnabled() && !(_state == STATE_RESET || _state == STATE_SHUTDOWN)) throw AssertionError()
        _state = STATE_RESET
        createThreadSync()
        // wait releases the monitor so the new thread's tryStartSync can take it and move the
        // state off RESET.
        while (_state == STATE_RESET) (this as Object).wait()
    }
}
