@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_TYPE_PARAMETER_BOUND")

package app.core

import kotlin.jvm.JvmField
// kotlinx's event-loop delayed task and its thread-safe heap, under the names this copy gives them.
import kotlinx.coroutines.EventLoopImplBase.DelayedTask as ScheduledTask
import kotlinx.coroutines.internal.ThreadSafeHeap as TaskBase

/**
 * JvmField exposes timeNow as a plain mutable field, without accessors.
 */
class TimedScheduledTask(@JvmField var timeNow: Long) :
  TaskBase<ScheduledTask>()
