/*
 * Holds integer constants and three helpers. One hashes a key with a fixed suffix via SHA-1 to
 * base64. One validates integer codes. One XORs buffer segments in place with a repeating key. The
 * string table is loaded in the object's initializer.
 */
package app.core

import okio.ByteString.Companion.encodeUtf8
import okio.Buffer

internal object StatusCodes2 {
    const val TIMEOUT_SHORT = 0
    const val FLAG_NONE = 0
    const val RETRY_LIMIT = 0
    const val BUFFER_SIZE = 0
    const val MAX_AGE = 0L
    const val PORT_HTTP = 0
    const val START_TIME = 0L
    const val FLAG_DEBUG = 0
    const val FLAG_RELEASE = 0
    const val EXPIRY = 0L
    const val RETRY_DELAY = 0
    const val CODE_OK = 0
    const val CODE_ERROR = 0
    const val CODE_TIMEOUT = 0
    const val CODE_AUTH = 0
    const val DEFAULT_LIMIT = 0
    const val MIN_COUNT = 0
    const val CODE_NETWORK = 0
    const val CODE_SERVER = 0
    const val CODE_CLIENT = 0
    const val CODE_UNKNOWN = 0

    init {
        StringTable.load(StatusCodes2::class.java, 238)
    }

    fun hashHex(key: String): String {
        return (key + StringTable.lookup(17565)).encodeUtf8().sha1().base64()
    }

    fun describeCode(code: Int): String? {
        return when {
            // Codes 1000–4999 yield a message only for 1004–1006 and 1015–2999, and null
            // otherwise. Codes outside that range always yield a message. For example, 1005 and
            // 999 give messages, while 1000 and 3000 give null.
            code in 1000..4999 -> {
                val isAuthCode = 1004 <= code && code < 1007
                val isSystemCode = code in 1015..2999

                if (isAuthCode || isSystemCode) {
                    return StringTable.lookup(17566) + code + StringTable.lookup(17567)
                }

                null
            }
            else -> StringTable.lookup(17568) + code
        }
    }

    fun checkCode(code: Int) {
        val message = describeCode(code)
        // The !! runs only when message is non-null, so this throws IllegalArgumentException
        // exactly when describeCode returns a message.
        require(message == null) { message!! }
    }

    // XORs every segment the cursor visits with the repeating key
    fun xorStream(cursor: Buffer.UnsafeCursor, key: ByteArray) {
        val keyLength = key.size
        // keyIndex carries across segments, so the key keeps rolling. With a 4-byte key and a
        // 6-byte first segment, the next segment starts at key byte 2. The do-while reads the
        // current segment first, so the cursor must already be positioned on one.
        var keyIndex = 0

        do {
            val buffer = cursor.data
            var index = cursor.start
            val limit = cursor.end

            if (buffer != null) {
                while (index < limit) {
                    keyIndex %= keyLength
                    buffer[index] = (buffer[index].toInt() xor key[keyIndex].toInt()).toByte()

                    index++
                    keyIndex++
                }
            }
        } while (cursor.next() != -1)
    }
}
