/*
 * Factory helpers wrap files, paths, sockets, streams and class loaders as Source, Sink or
 * FileSystem objects, and wrap other sources and sinks to hash, MAC or encrypt the data passing
 * through. File sources use Timeout.NONE, while the stream extension helpers create a fresh
 * Timeout each call. Each socket helper creates one SocketAsyncTimeout that is given to the raw
 * stream wrapper and then wraps that wrapper as well.
 */
package app.core

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.security.MessageDigest
import java.util.logging.Logger

import javax.crypto.Cipher
import javax.crypto.Mac

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

val logger: Logger = Logger.getLogger(efjll.eyijj(15242))

@JvmOverloads
@Throws(FileNotFoundException::class)
fun fileOutputSink(file: File, append: Boolean = false): Sink {
	// With append false an existing file is truncated. @JvmOverloads also gives Java callers a
	// one-argument form.
	return FileOutputStream(file, append).outputSink()
}

@Throws(FileNotFoundException::class)
fun fileSource(file: File): Source {
	return InputStreamSource(FileInputStream(file), Timeout.NONE)
}

/**
 * Returns a sink that writes to `file`, appending to it if it already exists. This is equivalent
 * to `fileOutputSink(file, true)`.
 */
@Throws(FileNotFoundException::class)
fun appendFileSink(file: File): Sink {
	return FileOutputStream(file, true).outputSink()
}

fun hashingSink(sink: Sink, digest: MessageDigest): DigestWrapper {
	return DigestWrapper(sink, digest)
}


fun hashingSink(sink: Sink, mac: Mac): DigestWrapper {
	return DigestWrapper(sink, mac)
}

fun hashingSource(source: Source, digest: MessageDigest): HashingSource {
	return HashingSource(source, digest)
}

fun macSource(source: Source, mac: Mac): HashingSource {
	return HashingSource(source, mac)
}


@IgnoreJRERequirement
@Throws(IOException::class)
fun pathSink(path: Path, vararg options: OpenOption): Sink = Files.newOutputStream(path, *options).outputSink()

@IgnoreJRERequirement
@Throws(IOException::class)
fun pathSource(path: Path, vararg options: OpenOption): Source = Files.newInputStream(path, *options).inputSource()


fun cipherSource(source: Source, cipher: Cipher): CipherSource {
	// Both cipher helpers put a buffer around the given source or sink before the cipher wrapper.
	return CipherSource(source.buffer(), cipher)
}

fun cipherSink(sink: Sink, cipher: Cipher): CipherSink {
	return CipherSink(sink.buffer(), cipher)
}

/**
 * Returns a new sink that writes to `socket`.
 */
@Throws(IOException::class)
fun socketSink(socket: Socket): Sink {
	// The timeout is created first because it is passed to OutputStreamSink and then wraps that
	// sink. Callers receive the wrapped sink, not the raw one.
	val timeout = SocketAsyncTimeout(socket)
	val sink = OutputStreamSink(socket.getOutputStream(), timeout)
	return timeout.sink(sink)
}

/**
 * Returns a new source that reads from `socket`.
 */
@Throws(IOException::class)
fun socketSource(socket: Socket): Source {
	val timeout = SocketAsyncTimeout(socket)
	val source = InputStreamSource(socket.getInputStream(), timeout)
	// As with socketSink, callers receive the timeout-wrapped source rather than the raw
	// InputStreamSource.
	return timeout.source(source)
}


@Throws(IOException::class)
fun fileSystem(fileSystem: FileSystem, path: FilePath): FileSystem {
	// The arguments reach FileSystems.wrap in reverse order, path first.
	return FileSystems.wrap(path, fileSystem)
}

fun InputStream.inputSource(): Source {
	return InputStreamSource(this, Timeout())
}

fun ClassLoader.resourceSource(): FileSystem {
	return ClassLoaderFileSystem(this, true)
}

fun OutputStream.outputSink(): Sink {
	return OutputStreamSink(this, Timeout())
}

/**
 * Returns true only when a cause is present and the message contains a fixed marker string. A null
 * message gives false.
 */
fun AssertionError.isMessageAssertion(): Boolean{
	val name = efjll.eyijj(15258)
	return cause != null && message?.contains(name) == true
}
