/*
 * Reads each field of a coroutine's debug record once, at construction, so later reads of this
 * snapshot do not go back to the record. The coroutine context is stored alongside exactly as
 * given.
 */
package app.core

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A snapshot of a coroutine's debug information together with its context.
 */
@PublishedApi
internal class CoroutineDump(info: DebugCoroutineInfo, val context: CoroutineContext) {
  val creationFrame: CoroutineStackFrame? = info.continuation
  val sequenceNumber: Long = info.sequenceNumber
  val creationStackTrace: List<StackTraceElement> = info.creationStackTrace
  val state: String = info.state
  val lastObservedThread: Thread? = info.runningThread
  val lastObservedFrame: CoroutineStackFrame? = info.lastFrame
  /**
   * JvmName makes the JVM getter lastObservedStackTrace instead of the default
   * getLastObservedStackTrace.
   */
  @get:JvmName("lastObservedStackTrace")
  val lastObservedStackTrace: List<StackTraceElement> = info.lastObservedStackTrace
}
