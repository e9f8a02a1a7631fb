/*
 * Gives one reader its own view of a shared Pipe. Bytes that were already fetched are replayed
 * from the pipe's retired buffer or from its file. At most one thread at a time reads new bytes
 * from the upstream resource and records them in both places. The Pipe object guards cursor,
 * owner, retired, refCount and file, and is also the wait condition; each FileSource keeps only
 * its own position.
 */
package app.core

import java.io.IOException
import java.io.RandomAccessFile

internal class FileSource constructor(private val pipe: Pipe) : Source {

    /**
     * Set to null by close. Read checks it, and close returns early once it is null, so closing
     * twice decrements refCount only once.
     */
    private var channelWriter: ChannelWriter? = null
    private val timeout: Timeout
    /**
     * Offset in the upstream stream up to which this reader has delivered bytes, separate from the
     * shared pipe.cursor.
     */
    private var position: Long = 0L

    init {
        this.timeout = Timeout()
        this.channelWriter = ChannelWriter(pipe.file!!.channel)
    }

    override fun timeout(): Timeout {
        return this.timeout
    }

    @Throws(IOException::class)
    override fun close() {
        if (this.channelWriter == null) {
            return
        }

        var file: RandomAccessFile? = null
        this.channelWriter = null

        synchronized(pipe) {
            pipe.refCount = pipe.refCount - 1
            // Only the last reader detaches the file. It is closed after leaving the lock, so the
            // close does not block other threads.
            if (pipe.refCount == 0) {
                file = pipe.file
                pipe.file = null
            }
        }

        file?.let { closeQuietly(it) }
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        check(this.channelWriter != null) { StringTable.get(14290) }

        // 1: read from the upstream resource, 2: read from the file.
        var i = 1
        synchronized(pipe) {
            while (true) {
                if (position != pipe.cursor) {
                    // Example: with capacity 8192, cursor 10000 and 8192 retired bytes, bufferPos
                    // is 1808. Position 2000 copies from retired offset 192, while position 500
                    // goes to the file.
                    val bufferPos = pipe.cursor - pipe.retired.size
                    if (position >= bufferPos) {
                        val bytesToRead = Math.min(byteCount, pipe.cursor - position)
                        pipe.retired.copyTo(sink, position - bufferPos, bytesToRead)
                        position += bytesToRead
                        return bytesToRead
                    }
                    i = 2
                    break
                }

                if (pipe.isCommitted) {
                    return -1L
                }

                // No thread is reading upstream, so this one takes that role and does the blocking
                // read outside the lock.
                if (pipe.owner == null) {
                    pipe.owner = Thread.currentThread()
                    break
                }

                // Another thread owns the upstream read, so this waits for the notifyAll in its
                // finally block and then checks again.
                timeout.waitUntilNotified(pipe)
            }
        }

        if (i == 2) {
            val bytesToRead = Math.min(byteCount, pipe.cursor - position)
            this.channelWriter!!.write(position + 32L, sink, bytesToRead)
            position += bytesToRead
            return bytesToRead
        }

        try {
            val bytesRead: Long = pipe.resource!!.read(pipe.readBuffer, pipe.capacity)
            if (bytesRead == -1L) {
                pipe.commit(pipe.cursor)
                return -1L
            }

            val bytesToCopyToSink = Math.min(bytesRead, byteCount)
            pipe.readBuffer.copyTo(sink, 0L, bytesToCopyToSink)
            position += bytesToCopyToSink

            // All bytesRead are recorded even when the sink took fewer. The next call then finds
            // position behind cursor and serves the rest from retired.
            this.channelWriter!!.writeCopy(pipe.cursor + 32L, pipe.readBuffer.clone(), bytesRead)

            synchronized(pipe) {
                pipe.retired.writeFrom(pipe.readBuffer, bytesRead)
                // Drops the oldest bytes so retired never holds more than capacity; older bytes
                // can then be reached only through the file.
                if (pipe.retired.size > pipe.capacity) {
                    pipe.retired.skip(pipe.retired.size - pipe.capacity)
                }
                pipe.cursor = pipe.cursor + bytesRead
            }

            return bytesToCopyToSink
        } finally {
            synchronized(pipe) {
                // Runs even if the upstream read throws, so waiting readers wake up and one of
                // them can take ownership.
                pipe.owner = null
                (pipe as Object).notifyAll()
            }
        }
    }
}
