package app.core

// Package-level API of the scheduler

/**
 * Returns `true` if [thread] is a scheduler worker thread.
 */
@JvmName("isSchedulerWorker")
public fun isSchedulerWorker(thread: Thread): Boolean = thread is SchedulerWorkerThread

/**
 * Returns `true` if [thread] is a scheduler worker in the [SessionStage.BLOCKING] state.
 */
@JvmName("mayNotBlock")
internal fun mayNotBlock(thread: Thread): Boolean = thread is SchedulerWorkerThread && thread.workerState == SessionStage.BLOCKING
