/*
 * Opens an existing DataFile for reading, or creates a new one, over a RandomAccessFile. Reading
 * checks a 32-byte header, takes the upstream and metadata sizes from it, then loads the metadata
 * stored after the upstream bytes. If any step fails, the file is closed before the error is
 * rethrown.
 */
package app.core

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import okio.Buffer

object DataFileFactory {
    @Throws(IOException::class)
    fun openForRead(file: File): DataFile {
        val mode=efjll.eyijj(8043)
        val randomAccessFile=RandomAccessFile(file,mode)
        try {
        val channelWriter=ChannelWriter(randomAccessFile.getChannel())
        // 32-byte header: prefix, upstream size and metadata size.
        val header=Buffer()
        channelWriter.read(0L,header,32L)
        val prefix=DataFile.CLEAN_PREFIX
        // A header that does not start with CLEAN_PREFIX is rejected with an IOException.
        if (header.readBlock(prefix.size().toLong()) != prefix) {
            throw IOException(efjll.eyijj(8045))
        }
        val upstreamSize=header.readLong()
        val metadataSize=header.readLong()

        // Metadata is stored after the header and the upstream data.
        val metadataBuffer=Buffer()
        // For example, with upstreamSize 100 the metadata read starts at offset 132.
        channelWriter.read(upstreamSize+32L,metadataBuffer,metadataSize)
        val metadata=metadataBuffer.readRemaining()

        return DataFile(randomAccessFile,null,upstreamSize,metadata,0L)
        } catch (e: Throwable) {
            randomAccessFile.close()
            throw e
        }
    }
    
    @Throws(IOException::class)
    fun createNew(file: File,key: DataKey,metadata: ByteBlock,bufferSize: Long): DataFile {
        val mode=efjll.eyijj(8041)
        val randomAccessFile=RandomAccessFile(file,mode)
        val dataFile=DataFile(randomAccessFile,key,0L,metadata,bufferSize)
        // The file is truncated after the DataFile is built, so any old content is gone before the
        // dirty entry is written.
        randomAccessFile.setLength(0L)
        dataFile.commitEntry(DataFile.DIRTY_PREFIX,-1,-1)
        return dataFile
    }
}
