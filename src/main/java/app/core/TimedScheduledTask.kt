package app.core

import kotlin.jvm.JvmField

/**
 * JvmField exposes timeNow as a plain mutable field, without accessors.
 */
class TimedScheduledTask(@JvmField var timeNow: Long) :
  TaskBase<ScheduledTask>()
