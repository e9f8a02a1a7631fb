/*
 * Maps a protocol string to the matching AlpnProtocol constant by exact comparison and throws
 * IOException for any other value.
 */
package app.core

import java.io.IOException

/**
 * Looks up an [AlpnProtocol] by its protocol string.
 */
class TlsVersionParser private constructor(
) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun forName(javaName: String): AlpnProtocol {
            // Matching is exact and case-sensitive, and branches are tried in order, so the first
            // constant with an equal protocol string wins.
            return when (javaName) {
                AlpnProtocol.HTTP_1_0.protocol -> AlpnProtocol.HTTP_1_0
                AlpnProtocol.HTTP_1_1.protocol -> AlpnProtocol.HTTP_1_1
                AlpnProtocol.H2_PRIOR_KNOWLEDGE.protocol -> AlpnProtocol.H2_PRIOR_KNOWLEDGE
                AlpnProtocol.HTTP_2.protocol -> AlpnProtocol.HTTP_2
                AlpnProtocol.SPDY_3.protocol -> AlpnProtocol.SPDY_3
                AlpnProtocol.QUIC.protocol -> AlpnProtocol.QUIC
                else -> {
                    // The message is a looked-up prefix followed by the unmatched name.
                    throw IOException(StringTable.get(4801) + javaName)
                }
            }
        }
    }
}
