package app.core

import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import okhttp3.internal.and
import okhttp3.internal.parseHexDigit as decodeHexDigit
import okio.Buffer as TextBuffer

/**
 * Formats and decodes host names.
 */
object HostNames {
    /**
     * If [input] is an IP address, this returns the address in canonical form.
     *
     * Otherwise this performs IDN ToASCII and lowercases the result.
     *
     * If the input is invalid, `null` is returned.
     */
    @JvmStatic
    fun normalizeHost(input: String): String? {
        // Input containing the decoded marker is parsed as an address literal. When it starts and
        // ends with the decoded delimiters, those two characters are excluded from parsing.
        if (input.contains(StringVault.decode(5688))) {
            val address = (if (input.startsWith(StringVault.decode(5689)) && input.endsWith(StringVault.decode(5690))) {
                input.inet6AddressToAscii(1, input.length - 1)
            } else {
                input.inet6AddressToAscii(0, input.length)
            }) ?: return null

            val bytes = address.address
            // InetAddress turns IPv4-mapped IPv6 bytes into a 4-byte address, so that case is
            // formatted by hostAddress. Any other size is an internal error.
            if (bytes.size == 16) return compressIPv6(bytes)
            if (bytes.size != 4) throw AssertionError(StringVault.decode(5692) + input + "'")
            return address.hostAddress
        }

        try {
            // Locale.US keeps lowercasing independent of the default locale. IDN.toASCII throws
            // IllegalArgumentException on invalid input, and that exception maps to null below.
            val result = IDN.toASCII(input).lowercase(Locale.US)
            if (result.isEmpty()) return null

            // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
            return if (result.containsInvalidHostnameAsciiCodes()) {
                null
            } else {
                result
            }
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Parses [pos, limit) into 16 bytes. compress is the byte index where the collapsed zero run
     * belongs. Malformed input yields null.
     */
    private fun String.inet6AddressToAscii(pos: Int, limit: Int): InetAddress? {
        val addressBytes = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var i = pos
        while (i < limit) {
            if (b == addressBytes.size) return null // Too many groups.

            // A second compression marker makes the address invalid.
            if (i + 2 <= limit && startsWith(StringVault.decode(5684), i)) {
                if (compress != -1) return null
                i += 2
                b += 2
                compress = b
                if (i == limit) break
            } else if (b != 0) {
                if (startsWith(StringVault.decode(5685), i)) {
                    i++
                } else if (startsWith(StringVault.decode(5686), i)) {
                    // The embedded IPv4 part is reparsed from the start of the last hex group. It
                    // overwrites those 2 bytes (b - 2) and adds 2 more.
                    if (!parseIpv4Address(groupOffset, limit, addressBytes, b - 2)) return null
                    b += 2
                    break
                } else {
                    return null // Address contained an invalid character.
                }
            }

            // Parse a hexadecimal number.
            var groupValue = 0
            groupOffset = i

            while (i < limit) {
                val hexDigit = this[i].decodeHexDigit()
                if (hexDigit == -1) break
                groupValue = (groupValue shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // Each group needs 1 to 4 hex digits, so its value fits in 16 bits.
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

            addressBytes[b++] = (groupValue.ushr(8) and 0xff).toByte() // Successful group value.
            addressBytes[b++] = (groupValue and 0xff).toByte()
        }

        // Example: compress = 2 and b = 6 give count = 4. Bytes 2..5 move to 12..15, and bytes
        // 2..11 are zeroed.
        if (b != 16) {
            if (compress == -1) return null // Address didn't have compression or enough groups.

            // Shift any data after the compression to the end of the 16-byte byte array.
            val count = b - compress
            System.arraycopy(addressBytes, compress, addressBytes, 16 - count, count)
            Arrays.fill(addressBytes, compress, 16 - b + compress, 0.toByte())
        }

        // Given a raw byte array, getByAddress performs no DNS lookup.
        return InetAddress.getByAddress(addressBytes)
    }

    private fun String.parseIpv4Address(
        start: Int,
        limit: Int,
        input: ByteArray,
        addressOffset: Int
    ): Boolean {
        // Requires exactly four decimal parts, each 0..255, written at addressOffset. "0" is
        // accepted; "00" and "01" are rejected.
        var b = addressOffset
        var pos = start

        while (pos < limit) {
            // Also stops writes past the end of the 16-byte array.
            if (b == input.size) return false // Too many groups.

            // Skip the '.' separators between numbers.
            if (b != addressOffset) {
                if (get(pos) != '.') return false
                pos++
            }

            // Parse a decimal number.
            var value = 0
            val decimalStart = pos
            while (pos < limit) {
                val c = get(pos)
                if (c < '0' || c > '9') break
                if (value == 0 && decimalStart != pos) return false // Reject unnecessary leading '0's.
                value = value * 10 + (c - '0')
                if (value > 255) return false // Value out of range.
                pos++
            }
            val decimalLength = pos - decimalStart
            if (decimalLength == 0) return false // No digits.

            input[b++] = value.toByte()
        }

        return b == addressOffset + 4
    }

    /**
     * Formats `input`, a well-formed IPv6 address: each address segment is written as
     * lower-case hexadecimal with a colon separating each segment. If a run of zeros exists, the
     * longest run will be collapsed by `::`.
     */
    private fun compressIPv6(input: ByteArray): String {
        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        var longestRunOffset = -1
        var longestRunLength = 0
        run {
            var i = 0
            while (i < input.size) {
                val currentRunOffset = i
                // i < 16 is checked before the bytes are read. Example: an address that is zero
                // except its last group gives a run at offset 0 with length 14.
                while (i < 16 && input[i].toInt() == 0 && input[i + 1].toInt() == 0) {
                    i += 2
                }

                // Compare the current run with the longest so far. Favor the left-most run
                // because it can be compressed using "::", such that that the result is
                // shorter. Only compress if the run length 4+ bytes.
                val currentRunLength = i - currentRunOffset
                // Strict > keeps the left-most of equally long runs. A single zero group (2 bytes)
                // is never collapsed.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // Steps over the non-zero group that ended the run.
                i += 2
            }
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes receives
        // "::".
        val result = TextBuffer()
        var groupOffset = 0
        while (groupOffset < input.size) {
            if (groupOffset == longestRunOffset) {
                result.writeByte(':'.code)
                groupOffset += longestRunLength
                // A run that reaches the end needs a second ':'. An all-zero address therefore
                // becomes "::".
                if (groupOffset == 16) {
                    result.writeByte(':'.code)
                }
            } else {
                if (groupOffset > 0) {
                    result.writeByte(':'.code)
                }
                // Masking with 0xff removes the sign extension of the signed bytes before they are
                // combined.
                val group = (input[groupOffset] and 0xff shl 8) or (input[groupOffset + 1] and 0xff)
                result.writeHexadecimalUnsignedLong(group.toLong())
                groupOffset += 2
            }
        }
        return result.readUtf8()
    }

    /** Returns true if there are any characters in this string that are not allowed in a host. */
    private fun String.containsInvalidHostnameAsciiCodes(): Boolean {
        for (i in 0 until length) {
            val c = get(i)
            // Control characters and characters outside ASCII are rejected.
            if (c.code <= 0x1f || c.code >= 0x7f) {
                return true
            }
            // Any character from the decoded set also makes the host invalid.
            if (StringVault.decode(5683).indexOf(c) != -1) {
                return true
            }
        }
        return false
    }
}
