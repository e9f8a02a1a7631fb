/*
 * Holds a channel's close cause and supplies the exception for senders or receivers, with a
 * default for each side when the cause is null.
 */
package app.core

import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.ClosedSendChannelException

class ChannelCloseCause(@JvmField val closeCause: Throwable?) {
    fun getSendException(): Throwable = closeCause ?: ClosedSendChannelException("Channel was closed")
    fun getReceiveException(): Throwable = closeCause ?: IllegalStateException("Channel was closed")
}
