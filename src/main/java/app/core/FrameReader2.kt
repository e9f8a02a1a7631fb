/*
 * Reads HTTP/2 frames from a BufferedSource and reports each one to an Http2Writer.
 * readConnectionPreface is called first, and then nextFrame is called repeatedly until it returns
 * false at end of input. Each frame's 9-byte header is parsed, and the frame is then routed by
 * type to a reader that checks its length and stream-id rules and throws IOException on a
 * violation. Header blocks go through the shared ContinuationSource: its fields are set for each
 * block before hpackReader decodes from it.
 */
package app.core

import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

internal class FrameReader2 constructor(
  private val source: BufferedSource,
  private val client: Boolean
) : Closeable {
  private val headerSource: ContinuationSource = ContinuationSource(source)
  private val hpackReader: HpackReader =
    HpackReader(headerSource, 4096)

  @Throws(IOException::class)
  fun readConnectionPreface(handler: Http2Writer) {
    // A client expects a settings frame first, and reaching end of input is also an error; a
    // server instead compares the fixed connection-preface bytes.
    if (client) {
      // The first frame the client reads must be a settings frame.
      if (!nextFrame(true, handler)) {
        throw IOException(StringTable.eyijj(15827))
      }
      return
    }

    val connectionPreface = BitFlagFormatter.connectionPreface
    val prefix = source.readByteString(connectionPreface.size.toLong())
    if (logger.isLoggable(Level.FINE)) {
      logger.fine(formatLog(StringTable.eyijj(15828) + prefix.hex()))
    }
    if (connectionPreface != prefix) {
      throw IOException(StringTable.eyijj(15829) + prefix.utf8())
    }
  }

  @Throws(IOException::class)
  override fun close() {
    source.close()
  }

  /**
   * Reads a frame header and invokes the appropriate [handler] method.
   *
   * @param expectSettings when true, this must be a settings frame.
   * @return false if there are no more frames to read.
   */
  @Throws(IOException::class)
  fun nextFrame(expectSettings: Boolean, handler: Http2Writer): Boolean {
    try {
      // If fewer than 9 bytes remain, EOFException is caught and treated as a clean end of frames.
      source.require(9) // Frame header size
    } catch (e: EOFException) {
      return false
    }

    // 24 bit length | 8 bit type | 8 bit flags | 1 bit reserved | 31 bit stream ID
    val length = source.readMedium()
    // Payloads over 16384 bytes are rejected here, whatever settings have been received.
    if (length > 16384) {
      throw IOException(StringTable.eyijj(15825) + length)
    }
    val type = source.readByte().byteAnd(0xff)
    val flags = source.readByte().byteAnd(0xff)
    // Only the reserved top bit is cleared; for example, 0x80000003 becomes 3.
    val streamId = source.readInt() and 0x7fffffff // Ignore reserved bit.
    if (logger.isLoggable(Level.FINE)) logger.fine(BitFlagFormatter.describeFrame(true, streamId, length, type, flags))

    if (expectSettings && type != 4) {
      throw IOException(StringTable.eyijj(15824) + BitFlagFormatter.typeName(type))
    }

    when (type) {
      0 -> readData(handler, length, flags, streamId)
      1 -> readHeaders(handler, length, flags, streamId)
      2 -> readPriority(handler, length, flags, streamId)
      3 -> readRstStream(handler, length, flags, streamId)
      4 -> readSettings(handler, length, flags, streamId)
      5 -> readPushPromise(handler, length, flags, streamId)
      6 -> readPing(handler, length, flags, streamId)
      7 -> readGoaway(handler, length, flags, streamId)
      8 -> readWindowUpdate(handler, length, flags, streamId)
      else -> source.skip(length.toLong()) // Frames of unknown types are skipped.
    }
    return true
  }

  private fun readPushPromise(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (streamId == 0) {
      throw IOException(StringTable.eyijj(15810))
    }
    // The padded flag (8) means a one-byte pad length comes before the payload.
    val padding = if (flags and 8 != 0) source.readByte().byteAnd(0xff) else 0
    val promisedStreamId = source.readInt() and 0x7fffffff
    // Example: with length 20, the padded flag and padding 3, this gives 16, and
    // lengthWithoutPadding gives 16 - 1 - 3 = 12.
    val headerBlockLength = length - 4 // Excludes the promised stream id.
    val headerBlock = readHeaderBlock(
      lengthWithoutPadding(headerBlockLength, flags, padding),
      padding,
      flags,
      streamId
    )
    handler.pushPromiseHeaders(streamId, promisedStreamId, headerBlock)
  }

  private fun readPing(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    // A ping must be exactly 8 bytes on stream 0, and flag bit 1 marks an ack.
    if (length != 8) {
      throw IOException(StringTable.eyijj(15806) + length)
    }
    if (streamId != 0) {
      throw IOException(StringTable.eyijj(15805))
    }
    val payload1 = source.readInt()
    val payload2 = source.readInt()
    val ack = flags and 1 != 0
    handler.pingPayload(ack, payload1, payload2)
  }

  private fun readGoaway(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (length < 8) {
      throw IOException(StringTable.eyijj(15803) + length)
    }
    if (streamId != 0) {
      throw IOException(StringTable.eyijj(15802))
    }
    val lastStreamId = source.readInt()
    val errorCodeInt = source.readInt()
    // Example: a length of 20 leaves 12 bytes of debug data; an unknown error code throws before
    // those bytes are read.
    val opaqueDataLength = length - 8
    val errorCode = HttpStatus.fromCode(errorCodeInt)
      ?: throw IOException(StringTable.eyijj(15801) + errorCodeInt) // Unknown HTTP/2 error code.
    val debugData = if (opaqueDataLength > 0) source.readByteString(opaqueDataLength.toLong()) else ByteString.EMPTY
    handler.goAwayWithDebug(lastStreamId, errorCode, debugData)
  }

  private fun readData(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (streamId == 0) {
      throw IOException(StringTable.eyijj(15800))
    }
    val inFinished = flags and 1 != 0
    val gzipped = flags and 0x20 != 0
    if (gzipped) {
      throw IOException(StringTable.eyijj(15799))
    }
    val padding = if (flags and 8 != 0) source.readByte().byteAnd(0xff) else 0
    val dataLength = lengthWithoutPadding(length, flags, padding)
    // The handler reads the data bytes directly from source, and the padding is skipped afterward;
    // this relies on the handler consuming exactly dataLength bytes.
    handler.data(inFinished, streamId, source, dataLength)
    source.skip(padding.toLong())
  }

  private fun readHeaders(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (streamId == 0) throw IOException(StringTable.eyijj(15804))
    val endStream = flags and 1 != 0
    val padding = if (flags and 8 != 0) source.readByte().byteAnd(0xff) else 0

    var headerBlockLength = length
    // Flag 0x20 means 5 priority bytes (a 4-byte dependency and a 1-byte weight) come before the
    // header block.
    if (flags and 0x20 != 0) {
      readPriorityFields(handler, streamId)
      headerBlockLength -= 5 // Priority fields are not part of the header block.
    }

    val fragment = lengthWithoutPadding(headerBlockLength, flags, padding)
    val headerBlock = readHeaderBlock(fragment, padding, flags, streamId)
    handler.headers(endStream, streamId, -1, headerBlock)
  }

  private fun readPriority(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (length != 5) throw IOException(StringTable.eyijj(15808) + length + StringTable.eyijj(15809))
    if (streamId == 0) throw IOException(StringTable.eyijj(15807))
    readPriorityFields(handler, streamId)
  }

  private fun readPriorityFields(handler: Http2Writer, streamId: Int) {
    val w1 = source.readInt()
    // The top bit is the exclusive flag, and weight maps the raw byte from 0..255 to 1..256; for
    // example, 15 becomes 16.
    val exclusive = w1 and 0x80000000.toInt() != 0
    val streamDependency = w1 and 0x7fffffff
    val weight = source.readByte().byteAnd(0xff) + 1
    handler.ping(streamId, streamDependency, weight, exclusive)
  }

  private fun readRstStream(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (length != 4) throw IOException(StringTable.eyijj(15813) + length + StringTable.eyijj(15814))
    if (streamId == 0) throw IOException(StringTable.eyijj(15812))
    val errorCodeInt = source.readInt()
    val errorCode = HttpStatus.fromCode(errorCodeInt) ?: throw IOException(StringTable.eyijj(15811) + errorCodeInt)
    handler.rstStreamCode(streamId, errorCode)
  }

  private fun readSettings(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (streamId != 0) throw IOException(StringTable.eyijj(15820))
    // An ack must be empty, and it results in handler.goAway() with no settings parsed.
    if (flags and 1 != 0) {
      if (length != 0) throw IOException(StringTable.eyijj(15815))
      handler.goAway()
      return
    }

    // Example: a length of 12 holds two 6-byte entries, read at i = 0 and i = 6.
    if (length % 6 != 0) throw IOException(StringTable.eyijj(15819) + length)
    val settings = Settings()
    // Each setting is a 16 bit id followed by a 32 bit value.
    for (i in 0 until length step 6) {
      var id = source.readShort().shortAnd(0xffff)
      val value = source.readInt()

      // Id 2 must be 0 or 1, id 3 is stored under 4, id 4 must be non-negative and is stored under
      // 7, and id 5 must lie between 16384 and 16777215; other ids are stored unchanged.
      when (id) {
        2 -> if (value != 0 && value != 1) throw IOException(StringTable.eyijj(15818))
        3 -> id = 4
        4 -> {
          id = 7
          if (value < 0) throw IOException(StringTable.eyijj(15817))
        }
        5 -> if (value < 16384 || value > 16777215) {
          throw IOException(StringTable.eyijj(15816) + value)
        }
      }
      settings[id] = value
    }
    handler.settings(false, settings)
  }

  private fun readWindowUpdate(handler: Http2Writer, length: Int, flags: Int, streamId: Int) {
    if (length != 4) throw IOException(StringTable.eyijj(15822) + length)
    // Masking clears the top bit and widens the value to Long; the stream id is not checked, so 0
    // reaches the handler.
    val increment = source.readInt().intAnd(0x7fffffffL)
    if (increment == 0L) throw IOException(StringTable.eyijj(15821))
    handler.windowUpdate(streamId, increment)
  }

  private fun readHeaderBlock(length: Int, padding: Int, flags: Int, streamId: Int): List<Header> {
    // The continuation source must describe this block before hpackReader starts, because the
    // reader pulls its bytes through headerSource.
    headerSource.length = length
    headerSource.left = headerSource.length
    headerSource.padding = padding
    headerSource.flags = flags
    headerSource.streamId = streamId

    hpackReader.readHeaders()
    return hpackReader.getAndResetHeaderList()
  }

  companion object {
    val logger: Logger = Logger.getLogger(BitFlagFormatter::class.java.name)

    /**
     * Example: length 10, the padded flag and padding 4 give 9 and then 5; padding 9 gives 0, and
     * padding 10 throws.
     */
    fun lengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
      var result = length
      if (flags and 8 != 0) result-- // Subtract 1 byte for the padding prefix.
      if (padding > result) throw IOException("padding $padding exceeds remaining length $result")
      result -= padding
      return result
    }
  }
}
