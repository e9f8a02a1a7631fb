/*
 * Small helpers for executors, concurrent collections and locking.
 */
package app.core

import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock

/**
 * Minimal executor helpers.
 */
object ExecutorUtils {

    /**
     * The reflective lookup runs once, when the object is first initialized, and is null if the
     * method cannot be found.
     */
    private val setRemoveOnCancelPolicyMethod = runCatching {
        ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", java.lang.Boolean.TYPE)
    }.getOrNull()

    /** Habilita remocao de tarefas canceladas, se suportado. */
    fun setRemoveOnCancelPolicy(executor: Executor): Boolean {
        return try {
            // Returns false when the executor is not a ScheduledThreadPoolExecutor, when the
            // method is missing, or when the call throws. Otherwise it returns true.
            val scheduled = executor as? ScheduledThreadPoolExecutor ?: return false
            val m = setRemoveOnCancelPolicyMethod ?: return false
            m.invoke(scheduled, true)
            true
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Calling this does nothing itself, but touching the object runs its initializer, including
     * the reflective lookup.
     */
    fun warmUp() = Unit

    /** Lista segura para iteracao concorrente. */
    fun <E> newCopyOnWriteList(): MutableList<E> = CopyOnWriteArrayList<E>()


    /** Conjunto que compara elementos por identidade. */
    fun <E> newIdentitySet(expectedMaxSize: Int): MutableSet<E> =
        Collections.newSetFromMap(

            IdentityHashMap<E, Boolean>(expectedMaxSize)
        )

    /**
     * Unlocking in finally releases the lock even if block throws. Because the function is inline,
     * block may return from its caller.
     */
    inline fun <T> withLock(lock: ReentrantLock, block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

}
