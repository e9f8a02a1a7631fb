/*
 * Fixed-size ring buffer broadcast to many subscribers. Senders append at tail under a lock, each
 * subscriber keeps its own read counter, and head only moves up to the slowest subscriber's
 * counter. head and tail are absolute positions and size is a count, all changed together under
 * the lock so that size always equals tail minus head. After each write or state change,
 * notifySubscribers runs outside the lock and may call updateSubscriber. That call frees consumed
 * slots and moves a waiting sender's element into a slot freed from a full buffer.
 */
package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min
import kotlinx.coroutines.selects.SelectInstance

internal class ArrayBroadcastChannel<E : Any>(
    val capacity: Int
) : BroadcastChannelBase<E>(null), BroadcastChannel<E> {
    init {
        // A capacity of zero would make every slot index a modulo by zero.
        require(capacity >= 1) { "ArrayBroadcastChannel capacity must be at least 1, but $capacity was specified" }
    }

    private val lock = ReentrantLock()
    private val buffer = arrayOfNulls<Any?>(capacity)

    /**
     * head and tail are absolute positions: position p lives in slot p % capacity, so tail 9 with
     * capacity 4 writes slot 1. The fields are volatile so that isFull can read size without the
     * lock.
     */
    @Volatile
    private var head = 0L
    @Volatile
    private var tail = 0L
    @Volatile
    private var size = 0

    private val subscribers: MutableList<ConflatedChannel<E>> = ExecutorUtils.newCopyOnWriteList()

    @Suppress("UNCHECKED_CAST")
    private fun getElement(index: Long): E =
        buffer[(index % capacity).toInt()] as E

    /**
     * Adds and/or removes a subscriber, then advances head past slots that every subscriber has
     * read. It returns early when adding to a list that already had subscribers, since the
     * newcomer starts at tail. It also returns early when the removed subscriber was not at head.
     * In both cases the minimum counter cannot have risen. After admitting a waiting sender, it
     * leaves the lock to finish that sender's resume, notifies subscribers and loops again with
     * nothing to add or remove.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun updateSubscriber(addSub: ConflatedChannel<E>?, removeSub: ConflatedChannel<E>?) {
        var add = addSub
        var remove = removeSub
        while (true) {
            var sendNode: QueueNode<E>? = null
            lock.withLock {
                if (add != null) {
                    add.initCounter(tail)
                    val wasEmpty = subscribers.isEmpty()
                    subscribers.add(add)
                    if (!wasEmpty) return
                }
                if (remove != null) {
                    subscribers.remove(remove)
                    if (head != remove.counter) return
                }

                val minHead = minSubscriberHead()
                val prevTail: Long = this.tail
                var head = this.head
                // head never moves past tail. With no subscribers minHead is Long.MAX_VALUE, so
                // all buffered elements are dropped: head 3 and tail 5 give newHead 5 and clear
                // slots 3 and 4.
                val newHead = min(minHead, prevTail)
                if (newHead <= head) return // does not advance
                var size = size

                while (head < newHead) {
                    buffer[(head % capacity).toInt()] = null // Release the element.
                    // wasFull is read before the decrement, so only a slot freed from a full
                    // buffer is refilled from a waiting sender.
                    val wasFull = size >= capacity
                    ++head
                    this.head = head
                    --size
                    this.size = size
                    if (wasFull) {
                        // A slot was freed in a full buffer: move a waiting sender's element into it
                        while (true) {
                            sendNode = takeSenderNode()
                            // A null node or a closed marker ends the search; a sender whose
                            // tryResume gives null is skipped for the next one.
                            if (sendNode == null || sendNode is ClosedChannel<*>) break
                            val token = sendNode!!.tryResume(null) ?: continue
                            if (DebugFlags.assertionsEnabled && token !== ReceiveMarkers.suspended) {
                                throw AssertionError()
                            }
                            // The element goes at prevTail, the tail read before freeing began,
                            // and tail moves one past it. Only one sender is admitted per pass;
                            // the outer loop handles more.
                            buffer[(prevTail % capacity).toInt()] = sendNode!!.element
                            ++size
                            this.size = size
                            this.tail = prevTail + 1
                            return@withLock
                        }
                    }
                }
                return
            }
            // Reached only through return@withLock, so sendNode holds the sender just resumed,
            // whose resume is completed outside the lock.
            sendNode!!.finishResume()
            notifySubscribers()
            add = null
            remove = null
        }
    }

    /**
     * Smallest read counter over all subscribers, or Long.MAX_VALUE when there are none.
     */
    private fun minSubscriberHead(): Long {
        var min = Long.MAX_VALUE
        for (subscriber in subscribers) {
            val counter = subscriber.counter
            min = min(min, counter)
        }
        return min
    }

    override val isClosedForReceive: Boolean
        get() = false

    override val isFull: Boolean
        get() = size >= capacity

    override fun openSubscription(): ReceiveChannel<E> {
        val subscriber = ConflatedChannel<E>(this)
        updateSubscriber(subscriber, null)
        return subscriber
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    override fun closeWithCause(cause: Throwable?): Boolean {
        return closeSubscribers(cause)
    }

    override fun cancelWithException(cause: CancellationException?) {
        closeSubscribers(cause)
    }

    /**
     * Closes this channel first, then each subscriber with the same cause; the result reflects
     * only this channel's close.
     */
    private fun closeSubscribers(cause: Throwable?): Boolean {
        val result = close(cause)
        for (subscriber in subscribers)
            subscriber.closeWith(cause)
        return result
    }

    /**
     * hasReceiverWaiting is called on every subscriber because it is evaluated before sent.
     * updateSubscriber runs if any subscriber had a waiting receiver, or if there are no
     * subscribers at all.
     */
    private fun notifySubscribers() {
        var sent = false
        var full = false
        for (subscriber in subscribers) {
            sent = subscriber.hasReceiverWaiting() || sent
            full = true
        }
        if (sent || !full) updateSubscriber(null, null)
    }

    override fun close(cause: Throwable?): Boolean {
        // When the base close returns false, subscribers are not notified again.
        if (!super.close(cause)) return false
        notifySubscribers()
        return true
    }

    override fun queueDebugStateString(): String = "(buffer:capacity=${buffer.size},size=$size)"

    /**
     * Under the lock, a closed token takes precedence over FULL, and a full buffer is reported
     * without writing. Subscribers are notified only after the lock is released.
     */
    override fun offerInternal(element: E): Any {
        lock.withLock {
            closedOrNull()?.let { return it }
            val size = size
            if (size >= capacity) return OfferResult.FULL
            val tail = tail
            buffer[(tail % capacity).toInt()] = element
            ++this.size
            this.tail = tail + 1
        }
        notifySubscribers()
        return OfferResult.SUCCESS
    }

    override fun offerSelectInternal(element: E, select: SelectInstance<*>): Any {
        lock.withLock {
            closedOrNull()?.let { return it }
            val size = size
            if (size >= capacity) return OfferResult.FULL
            // FULL is checked before trySelect, so a full buffer never claims the select clause,
            // and a failed trySelect leaves the buffer untouched.
            if (!select.trySelect()) return OfferFailure.notSelected()
            val tail = tail
            buffer[(tail % capacity).toInt()] = element
            ++this.size
            this.tail = tail + 1
        }
        notifySubscribers()
        return OfferResult.SUCCESS
    }
}
