/*
 * Keeps a small pool of okio segments spread over atomic slots picked by thread id, so buffers are
 * reused instead of allocated. take pops the head of the caller's slot and recycle pushes onto it,
 * and each head's limit carries the slot's pooled byte count. The suppressions let the file reach
 * Segment's non-public members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EQUALS_MISSING")

package app.core

import java.util.concurrent.atomic.AtomicReference
import okio.Segment as BufferSegment

object BufferPool {
    private const val maxPoolBytes = 65536

    /**
     * The largest power of two not above 2n-1, which is the smallest power of two at or above the
     * processor count: 4 cores give 7, so 4; 5 cores give 9, so 8; 1 core gives 1.
     */
    private val stripeCount = Integer.highestOneBit(
        Runtime.getRuntime().availableProcessors() * 2 - 1
    )

    private val slots = Array(stripeCount) { AtomicReference<BufferSegment?>() }

    private fun getSlot(): AtomicReference<BufferSegment?> {
        val threadId = Thread.currentThread().id.toInt()
        // The mask works only because stripeCount is a power of two: thread id 13 with 4 stripes
        // picks slot 13 and 3 = 1.
        return slots[threadId and (stripeCount - 1)]
    }

    // Sentinel that marks a slot as taken while a thread removes its head.
    private val EMPTY_SEGMENT = BufferSegment(byteArrayOf(), 0, 0, false, false)

    @JvmStatic
    fun take(): BufferSegment {
        val headRef = getSlot()
        // Swapping in the sentinel claims the slot, so a take or recycle on the same slot sees it
        // and backs off until this call writes the slot back.
        val segment = headRef.getAndSet(EMPTY_SEGMENT)

        when {
            // The slot is claimed by another thread, so a fresh segment is returned and the slot
            // is left untouched.
            segment === EMPTY_SEGMENT -> return BufferSegment()
            segment == null -> {
                // Undoes the claim, since a sentinel left in place would make the slot look taken
                // forever.
                headRef.set(null)
                return BufferSegment()
            }
            else -> {
                val next = segment.next
                headRef.set(next)
                // The segment is unlinked and its limit, which held the running total, is cleared
                // before it is handed out.
                segment.next = null
                segment.limit = 0
                return segment
            }
        }
    }

    @JvmStatic
    fun recycle(segment: BufferSegment) {
        require(segment.next == null && segment.prev == null) { 
            StringTable.lookup(15893) 
        }

        if (segment.shared) return

        val headRef = getSlot()
        val head = headRef.get()
        // A take is in progress on this slot, so the segment is dropped rather than waited on.
        if (head === EMPTY_SEGMENT) return

        val byteCount = head?.limit ?: 0
        // Each push adds 8192, so a slot holds at most 8 segments: after the eighth the head reads
        // 65536 and later recycles are dropped.
        if (byteCount >= maxPoolBytes) return

        segment.next = head
        segment.pos = 0
        // The head's limit holds the running total of pooled bytes.
        segment.limit = byteCount + 8192

        // If another thread changed the head since it was read, the segment is dropped, and its
        // link is cleared so it holds no reference into the pool.
        if (!headRef.compareAndSet(head, segment)) {
            segment.next = null
        }
    }

    fun pooledBytes(): Int {
        // Reads only the calling thread's slot, and while that slot is claimed the sentinel's
        // limit gives 0.
        return getSlot().get()?.limit ?: 0
    }

    fun getMaxPoolBytes(): Int = maxPoolBytes
}
