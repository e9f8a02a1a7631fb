/*
 * Declares a buffered reading contract layered on Source and ReadableByteChannel, built around an
 * exposed okio Buffer. It covers fixed-width numbers in plain and Le variants, decimal and
 * hexadecimal longs, byte strings, byte arrays and text, plus searches and range comparisons.
 * Every method except buffer, peek and inputStream is declared to throw IOException.
 */
package app.core

import java.io.IOException
import okio.Options
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.Buffer

interface BufferedSource : Source, ReadableByteChannel {
    val buffer: Buffer

    @Deprecated(
        message = "moved to val: use getBuffer() instead",
        replaceWith = ReplaceWith(expression = "buffer")
    )
    /**
     * Kept beside the buffer property; its ReplaceWith lets an IDE rewrite callers to read the
     * property instead.
     */
    fun buffer(): Buffer

    @Throws(IOException::class)
    fun exhausted(): Boolean

    @Throws(IOException::class)
    fun require(byteCount: Long)

    /**
     * Returns a Boolean where require returns nothing, so callers can branch on the outcome.
     */
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readShortLe(): Short

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun readIntLe(): Int

    @Throws(IOException::class)
    fun readLong(): Long

    @Throws(IOException::class)
    fun readLongLe(): Long

    @Throws(IOException::class)
    fun readDecimalLong(): Long

    @Throws(IOException::class)
    fun readHexadecimalUnsignedLong(): Long

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    @Throws(IOException::class)
    fun readByteString(): ByteString

    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString

    /**
     * The three Byte overloads differ only in their bounds: a start and an end, a start alone, or
     * neither. Each returns the index as a Long.
     */
    @Throws(IOException::class)
    fun indexOf(b: Byte, startIndex: Long, endIndex: Long) : Long

    @Throws(IOException::class)
    fun indexOf(b: Byte, fromIndex: Long): Long

    @Throws(IOException::class)
    fun indexOf(b: Byte): Long

    @Throws(IOException::class)
    fun indexOf(bytes: ByteString, fromIndex: Long): Long

    @Throws(IOException::class)
    fun indexOf(bytes: ByteString): Long

    /**
     * Takes a ByteString of target bytes, unlike indexOf(ByteString), and has an overload without
     * fromIndex.
     */
    @Throws(IOException::class)
    fun indexOfElement(targetBytes: ByteString, fromIndex: Long) : Long

    @Throws(IOException::class)
    fun indexOfElement(targetBytes: ByteString) : Long

    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: ByteString): Boolean

    /**
     * The longer overload limits the comparison to byteCount bytes of bytes, starting at
     * startIndex.
     */
    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: ByteString, startIndex: Int, byteCount: Int): Boolean

    /**
     * Matches against an okio Options set and reports the result as an Int.
     */
    @Throws(IOException::class)
    fun select(options: Options): Int

    fun peek() : BufferedSource

    fun inputStream(): InputStream

    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray

    @Throws(IOException::class)
    fun read(sink: ByteArray): Int

    @Throws(IOException::class)
    fun readFully(sink: ByteArray)

    @Throws(IOException::class)
    fun read(sink: ByteArray, offset: Int, byteCount: Int): Int

    @Throws(IOException::class)
    fun readFully(sink: Buffer, byteCount: Long)

    @Throws(IOException::class)
    fun readAll(sink: Sink): Long

    @Throws(IOException::class)
    fun readUtf8(): String

    @Throws(IOException::class)
    fun readUtf8(byteCount: Long): String

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    @Throws(IOException::class)
    fun readString(byteCount: Long, charset: Charset): String

    /**
     * The only line reader declared with a nullable String; both strict variants return non-null.
     */
    @Throws(IOException::class)
    fun readUtf8Line(): String?

    @Throws(IOException::class)
    fun readUtf8LineStrict(): String

    @Throws(IOException::class)
    fun readUtf8LineStrict(limit: Long): String

    @Throws(IOException::class)
    fun readCodePoint(): Int
}
