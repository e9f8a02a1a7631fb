@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.internal.Symbol as NamedSymbol

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free ring buffer. Head and tail indices and the frozen and closed flags are packed into one long state;
 * a full queue is frozen and copied into a queue of twice the capacity.
 */
@Suppress("UNCHECKED_CAST")
internal class LockFreeTaskQueue<E : Any>(
    private val capacity: Int,
    private val singleConsumer: Boolean // true when there could be only a single consumer
) {
    /**
     * Capacity must be a power of two so that "index and mask" wraps an index into the array; for
     * example capacity 8 gives mask 7.
     */
    private val mask: Int = capacity - 1

    @Volatile
    private var _next: Any? = null

    /**
     * Packed state: head in bits 0-29, tail in bits 30-59, frozen in bit 60, closed in bit 61. For
     * example, head 3 and tail 5 is stored as 3 or (5 shl 30).
     */
    @Volatile
    private var _state: Long = 0L

    private var array = AtomicReferenceArray<Any?>(capacity)

    init {
        check(mask <= MAX_CAPACITY_MASK)
        check(capacity and mask == 0)
    }

    /**
     * Called with the frozen state, whose indices no longer change because every state CAS
     * compares the whole long. Indices are kept and only re-masked; at capacity 8 to 16, index 9
     * moves from slot 1 to slot 9. A claimed slot that is still null becomes IndexHolder(i), so
     * its adder can fill it later through tryPutAt.
     */
    private fun copy(s: Long): LockFreeTaskQueue<E> {
        val newQueue = LockFreeTaskQueue<E>(capacity * 2, singleConsumer)
        var i = ((s and HEAD_MASK) shr HEAD_SHIFT).toInt()
        val t = ((s and TAIL_MASK) shr TAIL_SHIFT).toInt()
        while (i and mask != t and mask) {
            newQueue.array[i and newQueue.mask] = array[i and mask] ?: IndexHolder(i)
            i++
        }
        newQueue._state = s wo FROZEN_MASK // same indices, frozen bit cleared
        return newQueue
    }

    /**
     * Several threads may each build a copy; only the first CAS into _next wins, and every caller
     * returns that winner.
     */
    private fun allocateNext(state: Long): LockFreeTaskQueue<E> {
        while (true) {
            val next = _next as LockFreeTaskQueue<E>?
            if (next != null) return next
            NEXT.compareAndSet(this, null, copy(state))
        }
    }

    fun addLast(element: E): Int {
        while (true) { // lock-free loop on tail
            val state = _state
            // Frozen takes precedence over closed in the returned code.
            if (state and (FROZEN_MASK or CLOSED_MASK) != 0L) return state.addFailReason() // frozen or closed
            val h = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val t = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            val mask = this.mask
            // An add is refused once capacity - 2 elements are held; with capacity 8, head 0 and
            // tail 6, (6 + 2) and 7 == 0 matches the head.
            if ((t + 2) and mask == h and mask) return ADD_FROZEN // full, freeze and copy

            // Small queues, or queues more than half full, are copied instead of spun on, which
            // bounds the wait for a slow consumer.
            if (!singleConsumer && array[t and mask] != null) {
                // the slot has not been cleared by a consumer yet
                if (capacity < CAPACITY_THRESHOLD || ((t - h) and MAX_CAPACITY_MASK) > (capacity shr 1)) return ADD_FROZEN // rather copy
                continue // otherwise spin
            }
            // otherwise can add
            val newTail = (t + 1) and MAX_CAPACITY_MASK
            // The index is claimed before the element is written, so consumers can briefly see
            // null in this slot.
            if (murkUpdater.compareAndSet(this, state, state.updateTail(newTail))) { // claim index
                array[t and mask] = element
                // could have been frozen & copied before this item was set -- correct it here
                var cur = this
                // Each frozen generation may hold IndexHolder(t) for this index. The element is
                // written into every successor until one is not frozen, or until a copy already
                // holds something else.
                while (cur._state and FROZEN_MASK != 0L) {
                    cur = cur.next().tryPutAt(t, element) ?: return ADD_SUCCESS
                }
                return ADD_SUCCESS // added
            }
        }
    }

    private fun tryPutAt(index: Int, element: E): LockFreeTaskQueue<E>? {
        val cur = array[index and mask]
        if (cur is IndexHolder && cur.index == index) {
            array[index and mask] = element
            return this // replaced the placeholder
        }
        return null
    }

    /**
     * Returns REMOVE_FROZEN when this queue is frozen and the caller must continue in next().
     * Returns null when the queue is empty or the head slot is not yet filled.
     */
    fun removeFirstOrNull(): Any? {
        while (true) { // lock-free loop on head
            val state = _state
            if (state and FROZEN_MASK != 0L) return REMOVE_FROZEN
            val h = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val mask = this.mask
            if ((((state and TAIL_MASK) shr TAIL_SHIFT).toInt() and mask) == (h and mask)) return null
            val element = array[h and mask]
            if (element == null) {
                if (singleConsumer) return null // this consumer can wait until next addLast performed
                continue // spin waiting for element if multiple consumers
            }
            if (element is IndexHolder) return null // placeholder -- an addLast has not filled this slot yet
            val newHead = (h + 1) and MAX_CAPACITY_MASK
            if (murkUpdater.compareAndSet(this, state, state.updateHead(newHead))) {
                // Element is taken; clear the slot to prevent memory leaks
                array[h and this.mask] = null
                return element
            } else if (singleConsumer) {
                // finish the removal here or in the following copies
                var cur = this
                while (true) {
                    cur = cur.tryRemoveAt(h, newHead) ?: break
                }
                return element
            }
        }
    }

    /**
     * Returns the successor queue when the removal must be repeated there; copies keep the
     * indices, so the head still equals index.
     */
    private fun tryRemoveAt(index: Int, newHead: Int): LockFreeTaskQueue<E>? {
        while (true) {
            val state = _state
            val h = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            if (DebugFlags.assertionsEnabled() && h != index) throw AssertionError()
            if (state and FROZEN_MASK != 0L) return next() // frozen -- continue in the next queue
            if (murkUpdater.compareAndSet(this, state, state.updateHead(newHead))) {
                array[h and mask] = null
                return null // done
            }
        }
    }

    /**
     * Compares the full 30-bit indices rather than masked slots.
     */
    fun isEmpty(): Boolean {
        val state = _state
        return ((state and HEAD_MASK) shr HEAD_SHIFT).toInt() == ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
    }

    /**
     * Works from one read of the state; unfilled slots and placeholders are skipped.
     */
    fun <R> map(transform: (E) -> R): List<R> {
        val res = ArrayList<R>(capacity)
        val state = _state
        var i = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
        val t = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
        while (i and mask != t and mask) {
            val element = array[i and mask]
            if (element != null && element !is IndexHolder)
                res.add(transform(element as E))
            i++
        }
        return res
    }

    val isClosed: Boolean get() = _state and CLOSED_MASK != 0L

    /**
     * False means the queue was frozen first, so the caller must close next() instead.
     */
    fun close(): Boolean {
        while (true) { // lock-free loop on state
            val state = _state
            if (state and CLOSED_MASK != 0L) return true // add-closed
            if (state and FROZEN_MASK != 0L) return false // frozen
            if (murkUpdater.compareAndSet(this, state, state or CLOSED_MASK)) return true
        }
    }

    /**
     * Can be called repeatedly; it returns the frozen state that copy reads its indices from.
     */
    private fun markFrozen(): Long {
        while (true) {
            val state = _state
            if (state and FROZEN_MASK != 0L) return state // already marked
            val frozen = state or FROZEN_MASK
            if (murkUpdater.compareAndSet(this, state, frozen)) return frozen
        }
    }

    /**
     * The subtraction is masked so it survives index wrap-around; tail 1 and head 2^30 - 1 give 2.
     */
    fun size(): Int {
        val state = _state
        return (((state and TAIL_MASK) shr TAIL_SHIFT).toInt() - ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()) and MAX_CAPACITY_MASK
    }

    fun next(): LockFreeTaskQueue<E> = allocateNext(markFrozen())

    companion object {
        private val NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue::class.java, Any::class.java, "_next")

        private val murkUpdater =
            AtomicLongFieldUpdater.newUpdater(LockFreeTaskQueue::class.java, "_state")

        @JvmField
        val REMOVE_FROZEN = NamedSymbol("REMOVE_FROZEN")

        const val DEFAULT_CAPACITY = 8
        const val INDEX_BITS = 30
        const val MAX_CAPACITY_MASK = (1 shl INDEX_BITS) - 1
        const val HEAD_SHIFT = 0
        const val HEAD_MASK = MAX_CAPACITY_MASK.toLong() shl HEAD_SHIFT
        const val TAIL_SHIFT = HEAD_SHIFT + INDEX_BITS
        const val TAIL_MASK = MAX_CAPACITY_MASK.toLong() shl TAIL_SHIFT
        const val FROZEN_SHIFT = TAIL_SHIFT + INDEX_BITS
        const val FROZEN_MASK = 1L shl FROZEN_SHIFT
        const val CLOSED_SHIFT = FROZEN_SHIFT + 1
        const val CLOSED_MASK = 1L shl CLOSED_SHIFT
        const val CAPACITY_THRESHOLD = 1024

        const val ADD_SUCCESS = 0
        const val ADD_FROZEN = 1
        const val ADD_CLOSED = 2

        // clears the given bits
        infix fun Long.wo(other: Long): Long = this and other.inv()

        fun Long.updateHead(newHead: Int): Long = (this wo HEAD_MASK) or (newHead.toLong() shl HEAD_SHIFT)

        fun Long.updateTail(newTail: Int): Long = (this wo TAIL_MASK) or (newTail.toLong() shl TAIL_SHIFT)

        fun Long.addFailReason(): Int {
            return if (this and FROZEN_MASK != 0L) ADD_FROZEN else ADD_CLOSED
        }
    }
}
