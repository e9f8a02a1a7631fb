/*
 * Tracks one reader of a shared ArrayBroadcastChannel, with counter as the index of its next
 * unread element. Receives poll under lock and advance counter, then let updateSenders hand more
 * elements to waiting receivers and signal the buffer. A close token from the buffer closes this
 * reader, and close() detaches it and moves counter to the buffer end.
 */
package app.core

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.selects.SelectInstance

class ConflatedChannel<E>(private val buffer: ArrayBroadcastChannel<E>) : StateOwner<E>(null), ReceiveChannel<E> {
    private val lock = ReentrantLock()
    /**
     * Volatile so isFull can read it without the lock; every write happens while lock is held.
     */
    @Volatile var counter = 0L

    override fun isBufferAlwaysEmpty(): Boolean = false

    /**
     * For example, with bufferEnd 5 and counter 3 it returns element 3, and at counter 5 it
     * returns the buffer's close token, this reader's, or EMPTY. A close of this reader wins over
     * an unread element.
     */
    private fun pollInternal(): Any? {
        val c = counter
        val value = buffer.closed
        return if (c >= buffer.getBufferEnd()) {
            value ?: closed ?: OfferResult.EMPTY
        } else {
            buffer.elementAt(c).also {
                closed?.let { c -> return c }
            }
        }
    }

    override fun tryReceive(): Any? {
        var notifySender = false
        val result: Any? = lock.withLock {
            pollInternal().also {
                if (it !== OfferResult.EMPTY && it !is ClosedChannel<*>) {
                    counter++
                    notifySender = true
                }
            }
        }
        (result as? ClosedChannel<*>)?.let { close(it.closeCause) }
        // Signals the buffer when this call consumed an element or updateSenders delivered any.
        if (updateSenders() || notifySender) {
            buffer.signal()
        }
        return result
    }

    private fun canSend(): Boolean {
        if (closed != null) return false
        return !isFull || buffer.closed != null
    }

    fun updateSenders(): Boolean {
        var updated = false
        var closedChannel: ClosedChannel<*>? = null
        var markerQueue: QMarkerQueue<in E>? = null
        var message: Any? = null
        do {
            if (!canSend()) break
            // tryLock never blocks, so when another thread holds the lock this loop just stops.
            if (!lock.tryLock()) break
            try {
                message = pollInternal()
                if (message === OfferResult.EMPTY) continue
                if (message is ClosedChannel<*>) {
                    closedChannel = message
                    break
                }
                markerQueue = takeFirstReceiver() ?: break
                if (markerQueue is ClosedChannel<*>) break
                val token = markerQueue.tryAccept(message as E, null)
                // counter advances only when the receiver accepts the element, and a null token
                // sends the loop round again.
                if (token != null) {
                    if (assertionsEnabled && token !== ReceiveMarkers.SUCCESS) throw AssertionError()
                    counter++
                } else continue
            } finally {
                lock.unlock()
            }
            // accept runs after unlock, so the receiver is resumed outside this reader's lock.
            markerQueue!!.accept(message as E)
            updated = true
        } while (true)
        closedChannel?.let { close(it.closeCause) }
        return updated
    }

    override val isClosedForReceive: Boolean
        get() = error("Should not be used")

    override val isEmpty: Boolean
        get() = error("Should not be used")

    override val isFull: Boolean
        get() = counter >= buffer.getBufferEnd()

    override fun registerSelectForReceive(select: SelectInstance<*>): Any? {
        var notifySender = false
        val result: Any? = lock.withLock {
            var value = pollInternal()
            if (value !is ClosedChannel<*> && value !== OfferResult.EMPTY) {
                // If trySelect fails, OfferFailure is returned and counter stays put, leaving the
                // element unread.
                if (!select.trySelect()) {
                    value = OfferFailure
                } else {
                    counter++
                    notifySender = true
                }
            }
            value
        }
        (result as? ClosedChannel<*>)?.let { close(it.closeCause) }
        if (updateSenders() || notifySender) {
            buffer.signal()
        }
        return result
    }

    override fun close(cause: Throwable?): Boolean {
        val result = super.close(cause)
        if (result) {
            buffer.signal(removeSubscriber = this)
            // Moving counter to bufferEnd leaves no unread element for pollInternal to return.
            lock.withLock { counter = buffer.getBufferEnd() }
        }
        return result
    }
}
