/*
 * Reads WebSocket-style frames from source and reports them to callback. processNextFrame reads
 * one header, then either handles a single control frame (opcode 8 close, 9 ping, 10 pong) or
 * collects a whole data message. A data message may span several frames: their payloads are
 * appended to messageBuffer, and control frames that arrive between them are handled along the
 * way. Header state lives in fields that each readHeader call overwrites. Payloads arrive masked
 * on the server side and are unmasked in place; compressed messages pass through a MessageInflater
 * that is created on first use.
 */
package app.core

import java.io.Closeable
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okio.Buffer

class FrameReader(
    private val isClient: Boolean,
    val source: BufferedSource,
    private val callback: NodeVisitor,
    private val allowCompression: Boolean,
    private val noContextTakeover: Boolean,
) : Closeable {
    /**
     * Set once a close frame is handled; after that readHeader and readMessageData throw
     * IOException.
     */
    private var closed = false
    private var opcode = 0
    private var finalFrame = false
    private var controlFrame = false
    private var frameLength = 0L
    private var messageInflater: MessageInflater? = null
    /**
     * Only headers with opcode 1 or 2 update this, so continuation frames keep the first frame's
     * value.
     */
    private var compressed = false
    private val messageBuffer = Buffer()
    private val controlBuffer = Buffer()
    /**
     * Only a server gets a mask key and cursor, since only a server accepts masked frames.
     */
    private val maskKey: ByteArray? = if (isClient) null else ByteArray(4)
    private val maskCursor: UnsafeCursor? = if (!isClient) UnsafeCursor() else null

    /**
     * Dispatches on bit 0x08 of the first byte. When set (opcodes 8 to 15), the frame is one
     * control frame; when clear, it starts a data message that may span frames.
     */
    fun processNextFrame() {
        readHeader()
        if (finalFrame) {
            readControlFrame()
        } else {
            readMessageFrame()
        }
    }

    private fun readHeader() {
        if (closed) throw IOException(StringTable.get(1115))

        // The first byte is read with the deadline cleared, and the saved timeout is restored in
        // finally, even if the read throws.
        val nanoseconds = source.timeout().timeoutNanos()
        source.timeout().clearDeadline()

        val b0 = try {
            Assertions.toUnsignedInt(source.readByte(), 255)
        } finally {
            source.timeout().restoreTimeout(nanoseconds, TimeUnit.NANOSECONDS)
        }

        // finalFrame takes bit 0x08 and controlFrame takes bit 0x80. A frame with 0x08 set but
        // 0x80 clear is rejected.
        opcode = b0 and 15
        controlFrame = b0 and 128 != 0
        finalFrame = b0 and 8 != 0


        if (finalFrame && !controlFrame) {
            throw ProtocolException(StringTable.get(1106))
        }

        // Bit 0x40 is accepted only on opcode 1 or 2 with allowCompression. Bits 0x20 and 0x10 are
        // rejected whenever set.
        val reservedFlag1 = b0 and 64 != 0

        if (opcode == 1 || opcode == 2) {
            if (reservedFlag1 && !allowCompression) {
                throw ProtocolException(StringTable.get(1107))
            }
            compressed = reservedFlag1
        } else if (reservedFlag1) {
            throw ProtocolException(StringTable.get(1107))
        }


        if (b0 and 32 != 0) {
            throw ProtocolException(StringTable.get(1114))
        }

        if (b0 and 16 != 0) {
            throw ProtocolException(StringTable.get(1113))
        }

        // 根据是否是客户端，决定如何解析掩码和长度
        val b1 = Assertions.toUnsignedInt(source.readByte(), 255)

        val isMasked = b1 and 128 != 0
        // The mask bit must differ from isClient: a client rejects masked frames and a server
        // rejects unmasked ones.
        if (isMasked == isClient) {
            throw ProtocolException(
                if (isClient) StringTable.get(1108)
                else StringTable.get(1109)
            )
        }

        // 解析 payload 长度
        frameLength = (b1 and 127).toLong()

        // A value of 126 means a 2-byte big-endian length in 0..65535 follows, and 127 means an
        // 8-byte length follows. For example, b1 = 0xFE is masked with a 2-byte length. An 8-byte
        // length with the top bit set reads as negative and is rejected.
        when (frameLength) {
            126L -> frameLength = Assertions.toUnsignedLong(java.lang.Short.reverseBytes(source.readShortLe()), 65535)
            127L -> {
                frameLength = source.readLong()
                if (frameLength < 0L) {
                    throw ProtocolException(
                        StringTable.get(1110) + Assertions.toUnsignedString(
                            frameLength
                        ) + StringTable.get(1111)
                    )
                }
            }
        }

        // 控制帧不能过长
        if (finalFrame && frameLength > 125) {
            throw ProtocolException(StringTable.get(1112))
        }

        // maskKey is non-null here because a masked frame passes the check above only when
        // isClient is false.
        if (isMasked) {
            // 读取掩码密钥
            source.readFully(this.maskKey!!)
        }
    }


    private fun readControlFrame() {
        // On a server the payload is unmasked in place from offset 0. Each accepted branch below
        // reads controlBuffer to its end, so it starts empty for the next control frame.
        if (frameLength > 0L) {
            source.readFully(controlBuffer, frameLength)
            if (!isClient) {
                controlBuffer.readAndWriteUnsafe(maskCursor!!)
                maskCursor.seek(0L)
                StatusCodes2.xorStream(maskCursor, maskKey!!)
                maskCursor.close()
            }
        }

        when (opcode) {
            8 -> {
                val size = controlBuffer.size

                // An empty payload gives code 1005 with a table reason, and a 1-byte payload is
                // rejected. Otherwise the payload is a big-endian code followed by a UTF-8 reason,
                // rejected when describeCode returns non-null.
                var code = 1005
                var reason: String
                when {
                    size == 1L -> throw ProtocolException(StringTable.get(1105))
                    size != 0L -> {
                        code = java.lang.Short.reverseBytes(controlBuffer.readShortLe()).toInt()
                        reason = controlBuffer.readUtf8()
                        StatusCodes2.describeCode(code)?.let {
                            throw ProtocolException(it)
                        }
                    }

                    else -> reason = StringTable.get(1104)
                }

                callback.handleError(code, reason)
                // Set after the callback, so any later frame read throws.
                closed = true
            }

            9 -> callback.onPing(controlBuffer.readByteString())
            10 -> callback.onPong(controlBuffer.readByteString())
            else -> throw ProtocolException(
                StringTable.get(1103) + Assertions.describeOpcode(
                    this.opcode
                )
            )
        }
    }

    private fun readMessageFrame() {
        // 续帧会改写 opcode，这里保留首帧的值
        val opcode = this.opcode
        when (opcode) {
            1, 2 -> {
                readMessageData()
                if (compressed) {
                    // Created on the first compressed message and reused for later ones; close()
                    // closes it.
                    if (messageInflater == null) {
                        this.messageInflater = MessageInflater(noContextTakeover)
                    }
                    messageInflater!!.inflate(messageBuffer)
                }
                if (opcode == 1) {
                    callback.onText(messageBuffer.readUtf8())
                } else {
                    callback.writeNode(messageBuffer.readByteString())
                }
            }
            else -> throw ProtocolException(StringTable.get(1118) + Assertions.describeOpcode(opcode))
        }
    }

    private fun readMessageData() {
        // Each pass appends one frame's payload. Bit 0x80 ends the message; otherwise interleaved
        // control frames are handled, and the next data frame must have opcode 0.
        while (true) {
            if (this.closed) throw IOException(StringTable.get(1117))
            if (frameLength > 0L) {
                source.readFully(messageBuffer, frameLength)
                if (!isClient) {
                    messageBuffer.readAndWriteUnsafe(maskCursor!!)
                    // Only the newly appended bytes are unmasked. With 10 bytes already buffered
                    // and a 6-byte frame, size is 16 and the cursor seeks to 10.
                    maskCursor.seek(messageBuffer.size - frameLength)
                    StatusCodes2.xorStream(maskCursor, maskKey!!)
                    maskCursor.close()
                }
            }
            if (controlFrame) return
            readUntilNonControl()
            if (opcode != 0) throw ProtocolException(StringTable.get(1116) + Assertions.describeOpcode(opcode))
        }
    }

    /**
     * Stops at the first header with bit 0x08 clear, or once a close frame sets closed.
     */
    private fun readUntilNonControl() {
        while (!closed) {
            readHeader()
            if (!finalFrame) break
            readControlFrame()
        }
    }

    /**
     * Closes only the inflater, if one was created; source is left open.
     */
    override fun close() {
        messageInflater?.close()
    }

}
