package app.core

/**
 * Holds the key bytes in memory between setBytes and clean.
 */
interface KeyHolder2 {
    fun hasBytes(): Boolean

    fun setBytes(byteArray: ByteArray)

    fun clean()

    fun getBytes(): ByteArray
}
