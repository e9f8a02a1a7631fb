/*
 * Wraps a response body source, counts the bytes read, rejects bodies longer than the declared
 * length and reports the end of the body to the exchange. Reading to the end, closing and read
 * failures all go through complete, and the completed flag lets only the first of these reach
 * finishExchange.
 */
package app.core

import java.io.IOException
import java.net.ProtocolException

internal class CountingSource(
    private val exchange: Exchange,
    delegate: Source,
    private val contentLength: Long
) : ForwardingSource(delegate) {
  private var closed = false
  private var bytesRead = 0L
  private var completed = false
  private var awaitingStart = true

  init {
    // An empty body completes at once, before any read.
    if (contentLength == 0L) complete(null)
  }

  override fun close() {
    if (closed) return

    closed = true
    try {
      super.close()
      complete(null)
    } catch (e: IOException) {
      throw complete(e)
    }
  }

  fun <E : IOException?> complete(e: E): E {
    if (completed) return e
    completed = true

    // Reports the body start here only if no read has done so and there is no error.
    if (e == null && awaitingStart) {
      awaitingStart = false
      exchange.eventListener.responseBodyStart(exchange.call)
    }
    return exchange.finishExchange(bytesRead, true, false, e)
  }

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    check(!closed) { StringTable.eyijj(15891) }
    try {
      val bytesRead = delegate.read(sink, byteCount)
      if (awaitingStart) {
        awaitingStart = false
        exchange.eventListener.responseBodyStart(exchange.call)
      }

      if (bytesRead == -1L) {
        complete(null)
        return -1
      }

      val newBytesRead = this.bytesRead + bytesRead
      // A length of -1 means unknown, so there is no limit; with a length of 10, 6 bytes read and
      // 5 more arriving, the total is 11 and this throws.
      if (contentLength != -1L && newBytesRead > contentLength) {
        throw ProtocolException("${StringTable.eyijj(15889)}$contentLength${StringTable.eyijj(15890)}$newBytesRead")
      }

      this.bytesRead = newBytesRead
      if (newBytesRead == contentLength) {
        complete(null)
      }

      return bytesRead
    } catch (e: IOException) {
      throw complete(e)
    }
  }
}
