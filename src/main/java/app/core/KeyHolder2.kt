package app.core

/**
 * Holds the data encryption key (dek) in memory while the session is unlocked. SecureByteHolder
 * is the implementation; the SDK's session lock reads hasBytes() as "unlocked".
 */
interface KeyHolder2 {

    fun hasBytes(): Boolean

    fun setBytes(byteArray: ByteArray)

    fun clean()

    /**
     * Throws while no key is held.
     */
    fun getBytes(): ByteArray

    /**
     * Throws while a key is held: a login unlocks a locked session only.
     */
    fun checkUnlocked()
}
