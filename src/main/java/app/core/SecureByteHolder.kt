/*
 * Holds one byte array until clean zeroes it in place and drops it; getBytes throws while nothing
 * is held, and checkUnlocked passes only when nothing is held.
 */
package app.core

class SecureByteHolder : KeyHolder2 {
    private var bytes: ByteArray? = null

    override fun hasBytes(): Boolean {
        return bytes != null
    }

    override fun setBytes(byteArray: ByteArray) {
        // The caller's array itself is stored, so clean also zeroes that array.
        bytes = byteArray
    }

    override fun clean() {
        bytes?.forEachIndexed { index, _ ->
            bytes!![index] = 0
        }
        bytes = null
    }

    override fun getBytes(): ByteArray {
        return bytes ?: throw IllegalStateException(StringTable.lookup(890))
    }

    override fun checkUnlocked() {
        check(bytes == null)
    }
}
