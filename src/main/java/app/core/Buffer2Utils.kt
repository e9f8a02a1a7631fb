package app.core

import java.io.EOFException
import okio.Buffer

internal object Buffer2Utils {
    /**
     * True when the first code points of [buffer] (at most 64) are text: no control characters
     * other than whitespace. The buffer itself is not consumed.
     */
    fun isProbablyUtf8(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = buffer.size.coerceAtMost(64)
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            // A code point cut off at the end of the prefix.
            return false
        }
    }
}
