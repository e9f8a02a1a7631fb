/*
 * Runnable that runs one Task3 on an executor and reports the outcome to an ExchangeListener.
 * runOn submits it, and run renames the thread, starts the task's watchdog, fetches the response
 * and passes it or the failure to the listener. The dispatcher hears finished from the finally in
 * run, or from runOn when submission fails.
 */
package app.core

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.internal.platform.Platform

class RetryingTask(
  val task: Task3,
  private val listener: ExchangeListener
) : Runnable {

  @Volatile var retryCount = AtomicInteger(0)
    private set

  val taskName: String
    get() = task.request()
        .address()
        .host()

  val taskQueue: Request
    get() = task.request()

  /**
   * Shares the other task's counter object instead of copying its value, so later increments are
   * seen through both tasks.
   */
  fun copyRetryCountFrom(other: RetryingTask) {
    this.retryCount = other.retryCount
  }

  override fun run() {
    val taskLabel = this.task.displayName()
    val name = StringTable.lookup(17879)
    val nameText = "$name$taskLabel"
    val oldName = Thread.currentThread()
    val oldName2 = oldName.name

    oldName.name = nameText
    try {
      Task3.watchdog(this.task).start()

      // ok becomes true once a response exists, so a later exception thrown by the listener is
      // logged or rethrown instead of being reported as a second failure.
      var ok = false
      try {
        val response = this.task.fetchResponse()
        ok = true
        listener.onResponse(this.task, response)
      } catch (e: IOException) {
        handleFailure(e, ok)
      } catch (t: Throwable) {
        this.task.cancel()
        if (!ok) {
          val f = StringTable.lookup(17880)
          val ioe = IOException(f + t)
          ioe.addSuppressed(t)
          listener.onFailure(this.task, ioe)
        }
        throw t
      } finally {
        this.task.client().dispatcher().finished(this)
      }
    } finally {
      // Restores the original thread name even when the work throws.
      oldName.name = oldName2
    }
  }

  fun runOn(executorService: ExecutorService) {
    val dispatcher = this.task.client().dispatcher()
    // The caller must not hold the dispatcher's lock here.
    if (RuntimeFlags.assertionsEnabled && Thread.holdsLock(dispatcher)) {
      val name = StringTable.lookup(17875)
      val threadName = Thread.currentThread().name
      val name3 = StringTable.lookup(17876)
      throw AssertionError("$name$threadName$name3$dispatcher")
    }

    var success = false
    try {
      executorService.execute(this)
      success = true
    } catch (e: RejectedExecutionException) {
      val f = StringTable.lookup(17877)
      val ioException = InterruptedIOException(f)
      ioException.initCause(e)
      this.task.abort(ioException)
      listener.onFailure(this.task, ioException)
    } finally {
      // After a successful submission the finally in run calls finished, so only a failed
      // submission must call it here.
      if (!success) {
        this.task.client().dispatcher().finished(this)
      }
    }
  }

  private fun handleFailure(e: IOException, ok: Boolean) {
    if (ok) {
      val level = Platform.get()
      val name = StringTable.lookup(17881)
      val name3 = Task3.loggableName(this.task)
      level.log("$name$name3", 4, e)
    } else {
      listener.onFailure(this.task, e)
    }
  }

}
