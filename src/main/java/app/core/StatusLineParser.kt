/*
 * Turns an HTTP status line of protocol, code and optional reason into a StatusLine, and can also
 * build one straight from a response. Parsing picks the code offset from whichever of two table
 * prefixes matches, reads exactly three digits and rejects malformed input with a
 * ProtocolException.
 */
package app.core

import java.io.IOException
import java.net.ProtocolException

class StatusLineParser private constructor() {
    fun toStatusLine(response: Response): StatusLine =
        StatusLine(AlpnProtocol.valueOf(response.protocol.name), response.code, response.message)
    @Throws(IOException::class)
    fun parseStatusLine(statusLine: String): StatusLine {
        val codeStart: Int
        val protocol: AlpnProtocol
        if (statusLine.startsWith(StringTable.get(11706))) {
            // The first prefix form needs at least nine characters with a space at index 8, and
            // the minor version digit sits at index 7.
            if (statusLine.length < 9 || statusLine[8] != ' ') {// a minimum format
                throw ProtocolException(StringTable.get(11707) + statusLine)
            }
            // Subtracting '0' gives the digit's value, so '1' becomes 1. Any value other than 0 or
            // 1 is rejected.
            val httpMinorVersion = statusLine[7] - '0'
            codeStart = 9
            protocol = when (httpMinorVersion) {
                0 -> AlpnProtocol.HTTP_1_0
                1 -> AlpnProtocol.HTTP_1_1
                else -> throw ProtocolException(StringTable.get(11707) + statusLine)
            }
        } else if (statusLine.startsWith(StringTable.get(11708))) {
            // The second form carries no version digit, so the code starts at index 4 and HTTP/1.0
            // is assumed.
            codeStart = 4
            protocol = AlpnProtocol.HTTP_1_0
        } else {
            throw ProtocolException(StringTable.get(11707) + statusLine)
        }
        // Three code characters must follow codeStart. For example, with codeStart 9 the line
        // needs a length of at least 12.
        if (statusLine.length < codeStart + 3) throw ProtocolException(StringTable.get(11707) + statusLine)
        val code: Int = try {
            statusLine.substring(codeStart, codeStart + 3).toInt()
        } catch (_: NumberFormatException) {
            throw ProtocolException(StringTable.get(11707) + statusLine)
        }
        // Text after the code must start with a space, and the reason is everything after that
        // space. A line that ends right at the code gets the table's default message.
        val message: String = if (statusLine.length > codeStart + 3) {
            if (statusLine[codeStart + 3] != ' ') throw ProtocolException(StringTable.get(11707) + statusLine)
            statusLine.substring(codeStart + 4)
        } else {
            StringTable.get(11711)
        }
        return StatusLine(protocol, code, message)
    }
}
