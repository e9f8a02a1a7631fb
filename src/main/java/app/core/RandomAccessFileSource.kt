/*
 * Performs positioned reads, writes, resize, sync and close on a RandomAccessFile. Every method is
 * synchronized because each read or write first seeks the shared file pointer.
 */
package app.core

import java.io.IOException
import java.io.RandomAccessFile

internal class RandomAccessFileSource(
    readWrite: Boolean,
    private val file: RandomAccessFile
) : BaseFileSource(readWrite) {

    @Synchronized
    @Throws(IOException::class)
    override fun length(): Long = file.length()

    @Synchronized
    @Throws(IOException::class)
    override fun write(
        position: Long,
        bytes: ByteArray,
        offset: Int,
        count: Int
    ) {
        file.seek(position)
        file.write(bytes, offset, count)
    }

    /**
     * Forces written data to the storage device through the file descriptor.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun flush(): Unit = file.fd.sync()

    @Synchronized
    @Throws(IOException::class)
    override fun read(position: Long, bytes: ByteArray, offset: Int, count: Int): Int {
        // Loops since one read may return less; count 10 with 4 bytes left returns 4, and -1 only
        // at immediate end of file.
        file.seek(position)
        var totalBytesRead = 0
        while (totalBytesRead < count) {
            val read = file.read(bytes, offset + totalBytesRead, count - totalBytesRead)
            if (read == -1) {
                return if (totalBytesRead == 0) -1 else totalBytesRead
            }
            totalBytesRead += read
        }
        return totalBytesRead
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        file.close()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun resize(newSize: Long) {
        // Growing appends zeros, so 100 to 150 writes 50 at 100; shrinking or equal calls
        // setLength.
        val oldSize = size()
        val sizeDelta = newSize - oldSize
        if (sizeDelta > 0) {
            write(oldSize, ByteArray(sizeDelta.toInt()), 0, sizeDelta.toInt())
        } else {
            file.setLength(newSize)
        }
    }
}
