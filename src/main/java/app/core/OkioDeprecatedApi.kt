/*
 * Keeps static-style Okio entry points, each delegating to the matching Okio extension function
 * and returning that call's Source, Sink or buffered wrapper unchanged. Every method is deprecated
 * at ERROR level, so Kotlin code that calls them fails to compile, and each ReplaceWith gives the
 * extension call and import to use instead. The object holds no state, and no method does anything
 * beyond the single call it forwards.
 */
package app.core

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.appendingSink
import okio.blackholeSink
import okio.buffer
import okio.sink
import okio.source

@Deprecated(message = "changed in Okio 2.x")
object OkioDeprecatedApi {
    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "file.source()", imports = ["okio.source"]), level = DeprecationLevel.ERROR)
    @Throws(FileNotFoundException::class)
    fun fileSource(file: File): Source {
        // Opens the file for reading; a missing or unreadable file raises the declared
        // FileNotFoundException.
        return file.source()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "source.buffer()", imports = ["okio.buffer"]), level = DeprecationLevel.ERROR)
    fun buffer(source: Source): BufferedSource {
        // Reads then go through the in-memory buffer, and closing the BufferedSource also closes
        // the source beneath it.
        return source.buffer()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "blackholeSink()", imports = ["okio.blackholeSink"]), level = DeprecationLevel.ERROR)
    fun blackholeSink2(): Sink {
        // The returned sink discards all bytes written to it; a member named blackholeSink would
        // make this unqualified call resolve to the member itself.
        return blackholeSink()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "inputStream.source()", imports = ["okio.source"]), level = DeprecationLevel.ERROR)
    fun inputStreamSource(stream: InputStream): Source {
        // Reads pull from the stream, and closing the returned source closes the stream.
        return stream.source()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "socket.sink()", imports = ["okio.sink"]), level = DeprecationLevel.ERROR)
    @Throws(IOException::class)
    fun socketSink(socket: Socket): Sink {
        // IOException comes from getting the socket's output stream, for example when the socket
        // is already closed.
        return socket.sink()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "socket.source()", imports = ["okio.source"]), level = DeprecationLevel.ERROR)
    @Throws(IOException::class)
    fun socketSource(socket: Socket): Source {
        // As with socketSink, IOException comes from getting the socket's input stream.
        return socket.source()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "file.sink()", imports = ["okio.sink"]), level = DeprecationLevel.ERROR)
    @Throws(FileNotFoundException::class)
    fun fileSink(file: File): Sink {
        // Opens the file for writing and replaces any existing content.
        return file.sink()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "file.appendingSink()", imports = ["okio.appendingSink"]), level = DeprecationLevel.ERROR)
    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink {
        // Unlike fileSink, writes are added after the file's existing content.
        return file.appendingSink()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "outputStream.sink()", imports = ["okio.sink"]), level = DeprecationLevel.ERROR)
    fun outputStreamSink(stream: OutputStream): Sink {
        // Closing the returned sink also closes the stream.
        return stream.sink()
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "path.sink(*options)", imports = ["okio.sink"]), level = DeprecationLevel.ERROR)
    @Throws(IOException::class)
    fun pathSink(path: Path, vararg options: OpenOption): Sink {
        // The options are spread into the NIO open call; with none, the platform defaults apply:
        // create the file if needed, truncate it and open it for writing.
        return path.sink(*options)
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "path.source(*options)", imports = ["okio.source"]), level = DeprecationLevel.ERROR)
    @Throws(IOException::class)
    fun pathSource(path: Path, vararg options: OpenOption): Source {
        // With no options the path is simply opened for reading.
        return path.source(*options)
    }

    @Deprecated(message = "moved to extension function", replaceWith = ReplaceWith(expression = "sink.buffer()", imports = ["okio.buffer"]), level = DeprecationLevel.ERROR)
    fun sinkBuffer(sink: Sink): BufferedSink {
        // Small writes collect in memory until they are flushed or emitted, so the caller must
        // flush or close the wrapper or the buffered bytes never reach the sink.
        return sink.buffer()
    }
}
