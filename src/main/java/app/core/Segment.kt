/*
 * Manages a file-backed segment laid out as a 32-byte header followed by a payload, with
 * reference-counted readers and a one-way commit. Readers come from acquire, which returns null
 * once the file is closed. Commit writes and flushes the payload, then writes and flushes a header
 * carrying COMMITTED_PREFIX, marks the segment committed and releases the held resource.
 */
package app.core

import okio.ByteString.Companion.encodeUtf8
import java.io.IOException
import java.io.RandomAccessFile
import okio.Buffer

class Segment private constructor(
    file: RandomAccessFile?, resource: Resource?, cursor: Long,
    val payload: ByteString, val capacity: Long
) {

    var refCount = 0
    var owner: Thread? = null
    var file: RandomAccessFile? = file
    var resource: Resource? = resource
    var cursor = cursor
    val pendingWrites = Buffer()
    /**
     * Starts committed when no resource is held; otherwise only commit sets it.
     */
    var committed = resource == null
    val retired = Buffer()
    val isClosed: Boolean
        get() = file == null

    /**
     * The null check and the refCount increment happen together under the lock, so threads sharing
     * this segment see a consistent count.
     */
    fun acquire(): Resource? {
        synchronized(this) {
            if (file == null) return null
            refCount++
        }
        return FileSource(this)
    }

    @Throws(IOException::class)
    fun commit(offset: Long) {
        // The payload is forced to disk before the header, so a header with COMMITTED_PREFIX is
        // written only after the payload it describes.
        writePayload(offset)
        file!!.channel.force(false)
        writeHeader(COMMITTED_PREFIX, offset, payload.zqujd().toLong())
        file!!.channel.force(false)
        synchronized(this) {
            committed = true
        }
        val resource = resource
        if (resource != null) {
            Assertions.closeResource(resource)
        }
        this.resource = null
    }

    /** Writes the 32-byte header: [prefix] followed by [offset] and [capacity]. */
    @Throws(IOException::class)
    private fun writeHeader(prefix: ByteString, offset: Long, capacity: Long) {
        val header = Buffer()
        header.write(prefix)
        header.writeLong(offset)
        header.writeLong(capacity)
        // The prefix must be exactly 16 bytes for this to pass: 16 + 8 + 8 = 32.
        if (header.size != 32L) {
            throw IllegalArgumentException(StringTable.lookup(13812.toInt()))
        }
        val channel = file!!.channel
        ChannelWriter(channel).write(0, header, 32L)
    }

    /** Writes the payload right after the header. */
    @Throws(IOException::class)
    private fun writePayload(offset: Long) {
        val payload = Buffer()
        payload.write(this.payload)
        val channel = file!!.channel
        ChannelWriter(channel).write(32L + offset, payload, this.payload.zqujd().toLong())
    }

    companion object {
        init {
            StringTable.register(Segment::class.java, 599)
        }

        private const val placeholderInt = 0
        private const val placeholderLong = 0L
        private const val placeholderMode = 0

        /** Header prefix written once the payload is committed. */
        @JvmField
        val COMMITTED_PREFIX: ByteString = StringTable.lookup(13809.toInt()).encodeUtf8()

        @JvmField
        val PENDING_PREFIX: ByteString = StringTable.lookup(13810.toInt()).encodeUtf8()
    }
}
