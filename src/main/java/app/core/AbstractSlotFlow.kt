package app.core

import kotlin.coroutines.Continuation

/**
 * Slot-based tracking state for collectors.
 */
public abstract class AbstractSlotFlow<S : BaseSlot<*>> {
    private var nextSlotIndex: Int = 0
    private var _subscriptionCount: MutableCounter<Int>? = null

    /**
     * Frees a slot after use.
     */
    protected fun freeSlot(slot: S) {
        val subscriptionCount: MutableCounter<Int>?
        val emitters: Array<Continuation<Unit>?>
        // The shared counter is captured under the lock but updated after it is released.
        synchronized(this) {
            this.subscriptionCount--
            subscriptionCount = _subscriptionCount
            // Once the last subscriber is gone the slot search starts from the beginning again
            if (this.subscriptionCount == 0) nextSlotIndex = 0
            emitters = (slot as BaseSlot<Any>).freeLocked(this)
        }
        // Waiting emitters are resumed outside the lock, so their code never runs while this lock
        // is held.
        for (cont in emitters) {
            if (cont != null) {
                cont.resumeWith(Result.success(Unit))
            }
        }
        subscriptionCount?.let { FlowCounterOps.addCount(it, -1) }
    }

    /**
     * Creates a new slot array of given [size].
     */
    public abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Creates a new slot instance.
     */
    public abstract fun createSlot(): S

    /**
     * Runs [action] on each created slot while there are subscribers.
     */
    protected fun forEachSlot(action: (S) -> Unit) {
        // Iteration is skipped entirely while nothing is subscribed.
        if (subscriptionCount == 0) return
        val slots = slots
        if (slots != null) {
            for (slot in slots) {
                if (slot != null) {
                    action(slot)
                }
            }
        }
    }

    /**
     * Allocates a slot for a desired subscriber.
     */
    protected fun allocateSlot(): S {
        // Actual allocation is done while holding the lock
        val (slot, subscriptionCount) = synchronized(this) {
            var slotsCopy = slots
            if (slotsCopy == null) {
                // The slot array is created on the first allocation at size 2 and doubled when
                // full: 2, 4, 8.
                slotsCopy = createSlotArray(2)
                slots = slotsCopy
            } else if (subscriptionCount >= slotsCopy.size) {
                val newSize = slotsCopy.size * 2
                slotsCopy = slotsCopy.copyOf(newSize)
                slots = slotsCopy
            }

            var index = nextSlotIndex
            var allocated: S
            // The scan wraps around from nextSlotIndex, and growth keeps the array larger than
            // subscriptionCount.
            while (true) {
                val slot = slotsCopy[index] ?: createSlot().also { slotsCopy[index] = it }
                index++
                if (index >= slotsCopy.size) index = 0
                if ((slot as BaseSlot<Any>).tryAllocate(this)) {
                    allocated = slot
                    break
                }
            }
            // The next search starts just after the slot taken here.
            nextSlotIndex = index
            subscriptionCount = subscriptionCount + 1
            Pair(allocated, _subscriptionCount)
        }
        // The counter flow is updated after the lock is released.
        subscriptionCount?.let { FlowCounterOps.addCount(it, 1) }
        return slot
    }

    /**
     * Current subscription count.
     */
    protected var subscriptionCount: Int = 0
        private set

    /**
     * Internal slot array, accessed under [this] lock.
     */
    protected var slots: Array<S?>? = null
        private set

    /**
     * Subscription count as a flow.
     */
    public fun subscriptionCountFlow(): CountFlow<Int> {
        return synchronized(this) {
            // The counter is created lazily on first request and starts at the current count.
            _subscriptionCount ?: FlowCounterOps.createCounter(subscriptionCount).also {
                _subscriptionCount = it
            }
        }
    }
}
