/*
 * Declares a channel with closed checks, suspending and non-blocking send, a select clause and
 * cancellation.
 */
package app.core

interface Channel {
    val isClosed: Boolean
    val sendChannel: SelectBuilder<Any?, Channel>
    suspend fun sendSuspend(e: Any?)
    fun offer(e: Any?): Boolean
     fun isClosedFor(element: Any): Boolean
    fun cancelInternal(cause: Any?)
}
