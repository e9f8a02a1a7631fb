/*
 * Scans a slice of a URL string between start and end to find a port colon outside brackets, end a
 * scheme, read a port or count leading slashes. The private scanners are reached through companion
 * functions that take the parser instance explicitly. None of them keeps state, and failures give
 * -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import okhttp3.HttpUrl

class UrlParser {
    companion object {
        /**
         * The companion functions only forward calls, so outside code calls them as
         * UrlParser.portSeparatorIndex(parser, ...).
         */
        fun portSeparatorIndex(parser: UrlParser, url: String, start: Int, end: Int): Int {
            return parser.findColonOutsideBrackets(url, start, end)
        }

        fun schemeEnd(parser: UrlParser, url: String, start: Int, end: Int): Int {
            return parser.parseScheme(url, start, end)
        }

        fun portValue(parser: UrlParser, url: String, start: Int, end: Int): Int {
            return parser.parsePort(url, start, end)
        }

        fun slashRun(parser: UrlParser, url: String, start: Int, end: Int): Int {
            return parser.skipSlashes(url, start, end)
        }
    }

    /**
     * Index of the first ':' that is not inside square brackets, or [end] if there is none.
     */
    private fun findColonOutsideBrackets(url: String, start: Int, end: Int): Int {
        var i = start
        while (i < end) {
            val c = url[i]
            if (c == '[') {
                // Bracketed text is skipped whole, so IPv6 colons are ignored; for example
                // "[::1]:8080" over 0..10 returns 5. An unclosed '[' runs on to end.
                while (++i < end && url[i] != ']') {}
                continue
            }
            if (c == ':') {
                return i
            }
            i++
        }
        return end
    }

    /**
     * Index of the ':' that ends a scheme starting at [start], or -1 if there is no valid scheme.
     */
    private fun parseScheme(url: String, start: Int, end: Int): Int {
        // A scheme needs at least a letter and a ':', so a range shorter than two characters fails
        // at once.
        if (end - start < 2) return -1
        var i = start
        val firstChar = url[i]
        if ((firstChar !in 'a'..'z') && (firstChar !in 'A'..'Z')) {
            return -1
        }
        i++
        while (i < end) {
            val c = url[i++]
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '+' || c == '-' || c == '.') {
                continue
            } else if (c == ':') {
                return i - 1 // Return index of ':'
            } else {
                return -1
            }
        }
        return -1
    }

    /**
     * Port number in 1..65535 read from the given range, or -1.
     */
    private fun parsePort(url: String, start: Int, end: Int): Int {
        return try {
            val s = with(HttpUrl) { url.canonicalize(pos = start, limit = end, encodeSet = efjll.eyijj(9058)) }
            // Empty or non-numeric text throws NumberFormatException and yields -1; 0 and 70000
            // fail the range check.
            val port = s.toInt()
            if (port in 1..65535) {
                return port
            } else {
                -1
            }
        } catch (_: NumberFormatException) {
            -1
        }
    }

    /**
     * Number of leading '/' and '\' characters.
     */
    private fun skipSlashes(url: String, start: Int, end: Int): Int {
        var i = start
        var count = 0
        while (i < end) {
            // Both slash kinds count alike, and the result is a count, not an index; for example
            // "//host" gives 2.
            val c = url[i++]
            if (c == '\\' || c == '/') {
                count++
            } else {
                return count
            }
        }
        return count
    }
}
