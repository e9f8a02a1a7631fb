/*
 * Returns a coroutine block that sends value to this channel when it runs, suspending while send
 * suspends.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

public fun SendChannel<Any?>.scopedBlock(
  value: Any?,
) : suspend CoroutineScope.() -> Unit = { this@scopedBlock.send(value) }
