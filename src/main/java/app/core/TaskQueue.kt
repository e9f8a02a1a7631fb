@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.atomicfu.atomic
// The copy (kotlinx's scheduler work queue) holds kotlinx's own scheduler tasks and global queue,
import kotlinx.coroutines.scheduling.GlobalQueue
import kotlinx.coroutines.scheduling.Task
// reads the scheduler's time source under the name `timeSource`,
import kotlinx.coroutines.scheduling.schedulerTimeSource as timeSource
// and its work-stealing time resolution under the name `STEALING_TIME_RESOLUTION`.
import kotlinx.coroutines.scheduling.WORK_STEALING_TIME_RESOLUTION_NS as STEALING_TIME_RESOLUTION

/**
 * Per-worker task queue: a single last-scheduled slot in front of a bounded ring buffer,
 * from which other workers may steal tasks.
 */
class TaskQueue {
    /** A consumer/producer index for accessing the [buffer] */
    private val producerIndex = atomic(0)
    /**
     * Both indices only grow. bufferSize is their difference, and MASK maps each index to a slot.
     */
    private val consumerIndex = atomic(0)

    /**
     * The most recently added task; it is polled before anything in the [buffer].
     */
    private val lastScheduledTask = atomic<Task?>(null)

    /**
     * Number of blocking tasks currently in the [buffer].
     */
    private val blockingTasksInBuffer = atomic(0)

    /**
     * Ring buffer of tasks; a `null` slot is free.
     */
    private val buffer = AtomicReferenceArray<Task?>(BUFFER_CAPACITY)

    /**
     * Steals the last scheduled task of [stolenProducer] once it has waited long enough.
     *
     * Returns `-2` if there is nothing to steal.
     * Returns `-1` if the task was stolen.
     * Otherwise returns the nanoseconds left until the task may be stolen.
     */
    private fun tryStealLastScheduled(stolenProducer: TaskQueue, blockingOnly: Boolean): Long {
        while (true) {
            val lastScheduled = stolenProducer.lastScheduledTask.value ?: return -2L // Empty queue
            if (blockingOnly && lastScheduled.taskContext.taskMode != BLOCKING_TASK_MODE) return -2L
            val time = timeSource.nanoTime()
            val staleness = time - lastScheduled.submissionTime
            if (staleness < STEALING_TIME_RESOLUTION) {
                // The task is too fresh to be stolen yet
                return STEALING_TIME_RESOLUTION - staleness
            }

            // The CAS lets only one party take the task, whether another thief or the owner
            // polling. If it fails, the slot changed, so read it again.
            if (stolenProducer.lastScheduledTask.compareAndSet(lastScheduled, null)) {
                this.addLastScheduledTask(lastScheduled)
                return -1L
            }
        }
    }

    private fun pushToBufferSlow(task: Task): Task? {
        if (task.taskContext.taskMode == BLOCKING_TASK_MODE) blockingTasksInBuffer.incrementAndGet()
        // Only 127 of the 128 slots are used. When the buffer is full, the task is handed back to
        // the caller.
        if (bufferSize == BUFFER_CAPACITY - 1) return task

        // Indices wrap through MASK; for example, producerIndex 130 maps to slot 2.
        val nextIndex = producerIndex.value and MASK
        while (buffer[nextIndex] !== null) {
            // Wait until a consumer has cleared the slot
            Thread.yield()
        }

        // lazySet is enough because the incrementAndGet that follows publishes the slot.
        buffer.lazySet(nextIndex, task)
        producerIndex.incrementAndGet() // Publish the task to consumers
        return null
    }

    /**
     * Polls the last scheduled task first, then the buffer.
     */
    fun pollTask(): Task? {
        return lastScheduledTask.getAndSet(null) ?: pollBuffer()
    }

    /**
     * Returns queue size +1 if has lastScheduledTask
     */
    val size: Int get() = bufferSize + if (lastScheduledTask.value !== null) 1 else 0

    /**
     * Stays correct after Int overflow, because the subtraction wraps as well.
     */
    val bufferSize: Int get() = producerIndex.value - consumerIndex.value

    fun drainTo(globalQueue: GlobalQueue) {
        // Moves the last scheduled task first, then every buffered task, to the global queue. The
        // loop stops once pollBuffer finds the buffer empty.
        lastScheduledTask.getAndSet(null)?.let { globalQueue.addLast(it) }
        while (pollTo(globalQueue)) {}
    }

    private fun pollTo(globalQueue: GlobalQueue): Boolean {
        val task = pollBuffer() ?: return false
        globalQueue.addLast(task)
        return true
    }

    /**
     * Adds a last task to this queue.
     * Returns task that wasn't added due to buffer overflow (if any) or `null` if everything is OK.
     */
    fun addLastScheduledTask(task: Task, fair: Boolean = false): Task? {
        // fair bypasses the last-scheduled slot, so the task goes behind the tasks already
        // buffered.
        if (fair) return pushToBufferSlow(task)
        // The new task takes the slot, and the task it displaces moves into the buffer, which can
        // overflow.
        val previous = lastScheduledTask.getAndSet(task)
        return if (previous !== null) pushToBufferSlow(previous) else null
    }

    fun tryStealFrom(victim: TaskQueue): Long {
        // The caller's buffer must be empty, so the displaced task always fits and notAdded stays
        // null.
        if (assertionsEnabled && bufferSize != 0) throw AssertionError()
        val task = victim.pollBuffer()
        if (task !== null) {
            val notAdded = addLastScheduledTask(task)
            if (assertionsEnabled && notAdded !== null) throw AssertionError()
            return -1L
        }

        return tryStealLastScheduled(victim, blockingOnly = false)
    }

    fun tryStealBlockingFrom(victim: TaskQueue): Long {
        if (assertionsEnabled && bufferSize != 0) throw AssertionError()
        // A snapshot of the victim's indices bounds the scan, so tasks added later are not
        // examined.
        var start = victim.consumerIndex.value
        val end = victim.producerIndex.value
        val buffer = victim.buffer
        // Bounded by the size of the queue
        while (start != end) {
            if (victim.blockingTasksInBuffer.value == 0) {
                // Fast path if we don't have in-flight blocking tasks
                break
            }

            val index = start and MASK
            val value = buffer[index]
            // The CAS on the slot makes this thief skip a task that the owner or another thief
            // already took.
            if (value !== null && value.taskContext.taskMode == BLOCKING_TASK_MODE && buffer.compareAndSet(index, value, null)) {
                victim.blockingTasksInBuffer.decrementAndGet()
                addLastScheduledTask(value)
                return -1L
            }
            ++start
        }

        return tryStealLastScheduled(victim, blockingOnly = true)
    }

    private fun pollBuffer(): Task? {
        while (true) { // Poll the slot
            val tailLocal = consumerIndex.value
            if (tailLocal - producerIndex.value == 0) return null // The queue is empty.
            val index = tailLocal and MASK
            // Claim the index first. A lost CAS means another consumer took it, so retry.
            if (!consumerIndex.compareAndSet(tailLocal, tailLocal + 1)) continue
            // Now we hold the slot, can safely read and null-out it
            val value = buffer.getAndSet(index, null) ?: continue
            onTaskDequeued(value)
            return value
        }
    }

    private fun  onTaskDequeued(value: Task?) {
        if (value !== null && value.taskContext.taskMode == BLOCKING_TASK_MODE) {
            val result = blockingTasksInBuffer.decrementAndGet()
            if (assertionsEnabled && result < 0) throw AssertionError()
        }
    }
}

private const val BUFFER_CAPACITY_BASE = 7
/**
 * 1 shl 7 = 128 slots. MASK is 127, so index and MASK always falls within 0..127.
 */
private const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE
private const val MASK = BUFFER_CAPACITY - 1

// Task mode that marks a blocking task
private const val BLOCKING_TASK_MODE = 1
