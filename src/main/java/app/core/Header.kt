/*
 * Holds one header as a UTF-8 name and value, with constructors that take Strings. The companion
 * holds five string constants filled by StringTable.bind and six predefined names built from
 * StringTable lookups.
 */
package app.core

import okio.ByteString.Companion.encodeUtf8

data class Header(@JvmField val name: ByteString, @JvmField val value: ByteString) {
    constructor(name: ByteString, value: String) : this(name, value.encodeUtf8())
    constructor(name: String, value: String) : this(name.encodeUtf8(), value.encodeUtf8())

    /**
     * Entry size is both lengths plus 32 bytes of overhead, the HPACK table rule; a 4-byte name
     * and a 3-byte value give 39.
     */
    @JvmField
    val size = name.size + 32 + value.size

    override fun toString(): String = name.utf8() + StringTable.lookup(11117) + value.utf8()

    companion object {
        // These null initializers run before the init block's bind call in static order, so they
        // do not overwrite what bind fills in.
        @JvmField
        val firstPredefinedText: String? = null

        @JvmField
        val secondPredefinedText: String? = null

        @JvmField
        val thirdPredefinedText: String? = null

        @JvmField
        val fourthPredefinedText: String? = null

        @JvmField
        val fifthPredefinedText: String? = null

        init {
            // Fills the string constants declared above.
            StringTable.bind(Header::class.java, 417)
        }

        @JvmField
        val firstPredefinedName: ByteString = StringTable.lookup(11103).encodeUtf8()

        @JvmField
        val secondPredefinedName: ByteString = StringTable.lookup(11104).encodeUtf8()

        @JvmField
        val thirdPredefinedName: ByteString = StringTable.lookup(11105).encodeUtf8()

        @JvmField
        val fourthPredefinedName: ByteString = StringTable.lookup(11106).encodeUtf8()

        @JvmField
        val fifthPredefinedName: ByteString = StringTable.lookup(11107).encodeUtf8()

        @JvmField
        val sixthPredefinedName: ByteString = StringTable.lookup(11108).encodeUtf8()
    }
}
