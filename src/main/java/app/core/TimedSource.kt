package app.core

import java.io.IOException
import okio.Buffer

/**
 * The Source that AsyncTimeout.source returns: each read and the close run inside the timeout.
 */
class TimedSource internal constructor(
  private val timeout: AsyncTimeout,
  private val delegate: Source,
) : Source {
  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long = timeout.withTimeout { delegate.read(sink, byteCount) }

  @Throws(IOException::class)
  override fun close() = timeout.withTimeout { delegate.close() }

  override fun timeout(): AsyncTimeout = timeout
}
