/*
 * Static factories that turn UTF-8 or charset-encoded strings, Base64 or hex text, byte arrays,
 * ByteBuffers, varargs and input streams into okio ByteString values. Each factory builds a byte
 * array and wraps it in a new ByteString. The ERROR-level deprecated functions delegate straight
 * to their plain counterparts under JVM names starting with -deprecated_, so Kotlin code cannot
 * call them. The file-level suppression lets this code reach okio's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
// The byte string these factories make: okio's ByteString.
import okio.ByteString as ByteChunk

object Companion {
    @JvmStatic
    fun encodeUtf8(s: String): ByteChunk {
        val byteChunk = ByteChunk(Utf8Bytes.encode(s))
        // Presets the string cache on the ByteString, so reading it back as UTF-8 returns the
        // original string without decoding the bytes again.
        byteChunk.utf8 = s
        return byteChunk
    }

    @JvmStatic
    @JvmName(name = "encodeString")
    fun encodeString(s: String, charset: Charset = CharsetDefaults.DEFAULT): ByteChunk {
        var byteArray = s.toByteArray(charset)
        return ByteChunk(byteArray)
    }

    @JvmName(name = "-deprecated_encodeUtf8")
    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("string.encodeUtf8()", "okio.ByteString.Companion.encodeUtf8"),
        level = DeprecationLevel.ERROR
    )
    fun encodeUtf8Deprecated(s: String): ByteChunk {
        return encodeUtf8(s)
    }

    @JvmStatic
    fun decodeBase64(s: String): ByteChunk? {
        // Input that Base64Codec rejects with null gives null here instead of an exception.
        val it = Base64Codec.decode(s)
        if (it != null) {
            return ByteChunk(it)
        }
        return null
    }

    @JvmName(name = "-deprecated_decodeBase64")
    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("string.decodeBase64()", "okio.ByteString.Companion.decodeBase64"),
        level = DeprecationLevel.ERROR
    )
    fun decodeBase64Deprecated(s: String): ByteChunk? {
        return decodeBase64(s)
    }

    @JvmStatic
    fun decodeHex(s: String): ByteChunk {
        val q = 2
        // Each byte needs two hex digits, so odd-length text such as "a1f" is rejected before any
        // decoding.
        if (s.length % q != 0) {
            throw IllegalArgumentException(efjll.eyijj(20423) + s)
        }
        val result = kotlin.ByteArray(s.length / q)
        val k = result.size
        var i = 0
        // Empty text gives k = 0, so the loop body never runs and an empty ByteString is returned.
        // The break at k - 1 ends the loop after the last byte is written.
        while (i <= k - 1) {
            var d1 = HexDigits.valueOf(s.get(i * 2))
            var d2 = HexDigits.valueOf(s.get(i * 2 + 1))
            // The first digit is the high nibble and the second the low nibble. Digit values 1 and
            // 15 give (1 shl 4) + 15 = 31. Digits 15 and 15 give 255, which toByte stores as -1.
            var d = (((d1 shl 4) + d2)).toByte()
            result[i] = d
            if (i == k - 1) break
            i++
        }
        return ByteChunk(result)
    }

    @JvmName(name = "-deprecated_decodeHex")
    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("string.decodeHex()", "okio.ByteString.Companion.decodeHex"),
        level = DeprecationLevel.ERROR
    )
    fun decodeHexDeprecated(s: String): ByteChunk {
        return decodeHex(s)
    }

    @JvmStatic
    @JvmName(name = "of")
    fun of(
        array: ByteArray,
        offset: Int = 0,
        byteCount: Int = array.size
    ): ByteChunk {
        // The range is checked before anything is copied. The copy then runs from offset up to the
        // exclusive end offset + byteCount, so offset 2 and byteCount 3 take indices 2, 3 and 4.
        Bits.checkBounds(array.size.toLong(), offset.toLong(), byteCount.toLong())
        return ByteChunk(ArrayUtils2.copyRange(array, offset, byteCount + offset))
    }

    @JvmName(name = "-deprecated_of")
    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("array.toByteString(offset, byteCount)", "okio.ByteString.Companion.toByteString"),
        level = DeprecationLevel.ERROR
    )
    fun ofRangeDeprecated(bs: ByteArray, offset: Int, byteCount: Int): ByteChunk {
        return of(bs, offset, byteCount)
    }

    @JvmStatic
    @JvmName(name = "of")
    fun ofBuffer(buffer: ByteBuffer): ByteChunk {
        val result = kotlin.ByteArray(buffer.remaining())
        // Copies every byte from position to limit and moves the buffer's position up to its
        // limit, so a second call on the same buffer yields an empty result.
        buffer.get(result)
        return ByteChunk(result)
    }

    @JvmName(name = "-deprecated_of")
    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("buffer.toByteString()", "okio.ByteString.Companion.toByteString"),
        level = DeprecationLevel.ERROR
    )
    fun ofBufferDeprecated(buffer: ByteBuffer): ByteChunk {
        return ofBuffer(buffer)
    }

    @JvmStatic
    fun copyOf(vararg data: Byte): ByteChunk {
        // Copies the vararg array, so later writes to an array passed by a Java caller do not
        // change the result.
        var copy = data.copyOf()
        return ByteChunk(copy)
    }

    @JvmStatic
    @JvmName(name = "read")
    @Throws(IOException::class)
    fun read(stream: InputStream, byteCount: Int): ByteChunk {
        // A byteCount of zero skips the loop and returns an empty ByteString without reading the
        // stream.
        if (byteCount < 0) {
            throw IllegalArgumentException(efjll.eyijj(20433) + byteCount)
        }
        val result = kotlin.ByteArray(byteCount)
        var offset = 0
        // InputStream.read may return fewer bytes than requested, so the loop repeats until the
        // array is full. For example, with byteCount 10, reads of 4 and then 6 bytes fill it.
        while (offset < byteCount) {
            var read = stream.read(result, offset, byteCount - offset)
            if (read == -1) {
                // If the stream ends before byteCount bytes arrive, the bytes already read are
                // dropped and EOFException is thrown.
                throw EOFException()
            }
            offset += read
        }
        return ByteChunk(result)
    }

    @JvmName(name = "-deprecated_encodeString")
    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("string.encode(charset)", "okio.ByteString.Companion.encode"),
        level = DeprecationLevel.ERROR
    )
    fun encodeStringDeprecated(s: String, charset: Charset): ByteChunk {
        return encodeString(s, charset)
    }

    @JvmName(name = "-deprecated_read")
    @Throws(IOException::class)
    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("inputstream.readByteString(byteCount)", "okio.ByteString.Companion.readByteString"),
        level = DeprecationLevel.ERROR
    )
    fun readDeprecated(stream: InputStream, byteCount: Int): ByteChunk {
        return read(stream, byteCount)
    }
}
