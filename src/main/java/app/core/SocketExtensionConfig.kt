/*
 * Holds settings for a socket extension: a per-message deflate flag, optional client and server
 * max window bits, a no-context-takeover flag for each side, and an unknown-values flag.
 * getNoContextTakeover picks one side's flag, and toString labels every field.
 */
package app.core

import app.core.StringTable

data class SocketExtensionConfig(
        @JvmField val perMessageDeflate: Boolean = false,
        @JvmField val clientMaxWindowBits: Int? = null,
        @JvmField val clientNoContextTakeover: Boolean = false,
        @JvmField val serverMaxWindowBits: Int? = null,
        @JvmField val serverNoContextTakeover: Boolean = false,
        @JvmField val unknownValues: Boolean = false
) {
    /**
     * Passing true selects the client flag and false selects the server flag.
     */
    fun getNoContextTakeover(isClient: Boolean): Boolean {
        return if (isClient) clientNoContextTakeover else serverNoContextTakeover
    }

    override fun toString(): String {
        // The labels come from the string table, and null window bits print as "null".
        return StringTable.lookup(5222) + perMessageDeflate +
                StringTable.lookup(5223) + clientMaxWindowBits +
                StringTable.lookup(5224) + clientNoContextTakeover +
                StringTable.lookup(5225) + serverMaxWindowBits +
                StringTable.lookup(5226) + serverNoContextTakeover +
                StringTable.lookup(5227) + unknownValues + ")"
    }

    companion object {
        init {
            // Fills the string fields of this class from the string table
            StringTable.initStrings(SocketExtensionConfig::class.java, 170)
        }

        private lateinit var defaultName: String
    }
}
