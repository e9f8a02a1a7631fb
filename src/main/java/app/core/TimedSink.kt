/*
 * Wraps a sink so writes, flushes and closes run inside an AsyncTimeout: each delegate call is
 * bracketed by enter and exit, and a timeout that fired during the call becomes the exception from
 * newTimeoutException. Large writes are cut into chunks of at most 64 KiB ending on buffer segment
 * boundaries, so each chunk is timed on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import okio.checkOffsetAndCount

class TimedSink internal constructor(
  private val timeout: AsyncTimeout,
  private val delegate: Sink,
) : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0L, byteCount)

    var remaining = byteCount
    while (remaining > 0L) {
      // Count how many bytes to write. This loop guarantees we split on a segment boundary.
      var toWrite = 0L
      var s = source.head!!
      // Example: 8192-byte segments and 100000 bytes to write give a first chunk of 65536 after
      // eight segments, then 34464; each pass restarts at head because the delegate consumes what
      // was written.
      while (toWrite < 65536L) {
        val segmentSize = s.limit - s.pos
        toWrite += segmentSize.toLong()
        if (toWrite >= remaining) {
          toWrite = remaining
          break
        }
        s = s.next!!
      }

      // Emit one write. Only this section is subject to the timeout.
      var throwOnTimeout = false
      timeout.enter()
      try {
        delegate.write(source, toWrite)
        // Set only after a normal return, so the finally block raises a timeout only when the call
        // did not already throw.
        throwOnTimeout = true
      } catch (e: IOException) {
        // An IOException is wrapped in a timeout exception when the timeout fired; otherwise it is
        // rethrown unchanged.
        throw if (timeout.exit()) timeout.newTimeoutException(e) else e
      } finally {
        val exit = timeout.exit()
        if (exit && throwOnTimeout) throw timeout.newTimeoutException(null)
      }

      remaining -= toWrite
    }
  }

  override fun flush() {
    var throwOnTimeout = false
    timeout.enter()
    try {
      delegate.flush()
      throwOnTimeout = true
    } catch (e: IOException) {
      throw if (timeout.exit()) timeout.newTimeoutException(e) else e
    } finally {
      val exit = timeout.exit()
      if (exit && throwOnTimeout) throw timeout.newTimeoutException(null)
    }
  }

  override fun close() {
    var throwOnTimeout = false
    timeout.enter()
    try {
      delegate.close()
      throwOnTimeout = true
    } catch (e: IOException) {
      throw if (timeout.exit()) timeout.newTimeoutException(e) else e
    } finally {
      val exit = timeout.exit()
      if (exit && throwOnTimeout) throw timeout.newTimeoutException(null)
    }
  }

  override fun timeout(): AsyncTimeout {
    return timeout
  }

  override fun toString() = EncodedStrings.decode(14039) + delegate + ")"
}
