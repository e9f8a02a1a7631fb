package app.core

import okio.ByteString.Companion.decodeBase64

// The helpers Companion's byte-string factories call (okio keeps its own internal).

/** UTF-8 encoding of a string's characters. */
object Utf8Bytes {
    fun encode(s: String): ByteArray = s.toByteArray(Charsets.UTF_8)
}

/** The charset a string is encoded with when none is given: UTF-8. */
object CharsetDefaults {
    @JvmField
    val DEFAULT = Charsets.UTF_8
}

/** Base64 (standard or URL-safe alphabet) decoding; null when the text is not Base64. */
object Base64Codec {
    fun decode(s: String): ByteArray? = s.decodeBase64()?.toByteArray()
}

object ArrayUtils2 {
    /** The bytes from [fromIndex] (inclusive) to [toIndex] (exclusive), copied. */
    fun copyRange(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray = array.copyOfRange(fromIndex, toIndex)
}
