/*
 * Parses cache directives from a header list into one CacheControl value. parse walks the headers
 * in order and looks only at those whose names match one of two looked-up names, ignoring case. It
 * splits each matching value into directive tokens, each with an optional parameter, using
 * delimiterIndex to find token ends. Each recognised directive sets a flag or a numeric field, and
 * a later numeric value overwrites an earlier one. The raw value of the first matching header is
 * also returned, but only when it stayed the sole source of directives.
 */
package app.core

internal object CacheControlParser {
    /**
     * Returns the index of the first character at or after startIndex that is in chars, or
     * s.length when there is none, so callers can always take a substring up to it; for example
     * ("ab;c", ";") gives 2 and ("abc", ";") gives 3.
     */
    private fun delimiterIndex(s: String, chars: String, startIndex: Int = 0): Int {
        for (i in startIndex until s.length) {
            if (s[i] in chars) return i
        }
        return s.length
    }

    @JvmStatic
    fun parse(headers: Headers): CacheControl {
        // Becomes false when the first header repeats or the second header is present.
        var canUseHeaderValue: Boolean = true

        // -1 marks a numeric field as absent, and false marks a directive that was not seen.
        var noCache = false
        var noStore = false
        var maxAgeSeconds = -1
        var sMaxAgeSeconds = -1
        var isPrivate = false
        var isPublic = false
        var mustRevalidate = false
        var maxStaleSeconds = -1
        var minFreshSeconds = -1
        var onlyIfCached = false
        var noTransform = false
        var immutable = false

        var headerValue: String? = null

        // Headers are read in order, so a numeric directive repeated across headers keeps the last
        // value parsed.
        for (index in 0 until headers.size) {
            val headerName = headers.name(index = index)
            val header = headers.value(index = index)

            when {
                headerName.equals(other = StringTable.lookup(23801), ignoreCase = true) -> {
                    when {
                        // Only the first value of the first name is kept; a second header with
                        // that name leaves the stored value in place but blocks its use.
                        headerValue == null -> headerValue = header
                        else -> canUseHeaderValue = false
                    }
                }

                headerName.equals(other = StringTable.lookup(23802), ignoreCase = true) -> {
                    // This header's directives are still parsed below, but once it is present the
                    // stored raw value no longer covers every directive.
                    canUseHeaderValue = false
                }

                else -> continue

            }
            // Each iteration runs at least one pos++, so pos always moves forward and the loop
            // ends even on malformed input.
            var pos = 0
            while (pos < header.length) {
                val tokenStart = pos
                pos = delimiterIndex(s = header, chars = StringTable.lookup(23803), startIndex = pos)

                // The directive name is trimmed, so spaces around it do not affect matching.
                val directive = header.substring(startIndex = tokenStart, endIndex = pos).trim()

                val parameter: String?

                when {
                    // At the end of the value, or at a comma or semicolon, the token has no
                    // parameter; pos++ skips the separator, and at the end it moves pos past
                    // header.length, which also ends the loop.
                    pos == header.length || header[pos] == ',' || header[pos] == ';' -> {
                        pos++
                        parameter = null
                    }

                    else -> {
                        pos++ // Consume '='.
                        pos = Assertions.skipSpaces(input = header, pos = pos)

                        parameter = when {
                            // Quoted string.
                            pos < header.length && header[pos] == '\"' -> {
                                // With pos on an opening quote, pos steps past it and
                                // delimiterIndex finds the closing quote; commas inside the quotes
                                // are kept because only '"' ends the scan. Without a closing quote
                                // the parameter runs to the end and pos lands past header.length.
                                pos++
                                val parameterStart = pos
                                pos = delimiterIndex(s = header, chars = "\"", startIndex = pos)
                                header
                                    .substring(startIndex = parameterStart, endIndex = pos)
                                    .also { pos++ } // Consume '"'.
                            }
                            else -> {
                                // An unquoted parameter runs up to the next delimiter from a
                                // second looked-up set and is trimmed; pos is left on that
                                // delimiter, so the next iteration starts there rather than past
                                // it.
                                val parameterStart: Int = pos
                                pos = delimiterIndex(s = header, chars = StringTable.lookup(23805), startIndex = pos)
                                header
                                    .substring(startIndex = parameterStart, endIndex = pos)
                                    .trim()
                            }
                        }
                    }
                }

                when {
                    // Directive names are compared ignoring case; an unrecognised directive
                    // matches no branch and is ignored.
                    StringTable.lookup(23806).equals(other = directive, ignoreCase = true) -> {
                        noCache = true
                    }

                    StringTable.lookup(23807).equals(other = directive, ignoreCase = true) -> {
                        noStore = true
                    }

                    StringTable.lookup(23808).equals(other = directive, ignoreCase = true) -> {
                        // The fallback passed to parseIntOr is -1, the same value that marks the
                        // field as absent.
                        maxAgeSeconds = parameter.parseIntOr(fallbackValue = -1)
                    }

                    StringTable.lookup(23809).equals(other = directive, ignoreCase = true) -> {
                        sMaxAgeSeconds = parameter.parseIntOr(fallbackValue = -1)
                    }

                    StringTable.lookup(23810).equals(other = directive, ignoreCase = true) -> {
                        isPrivate = true
                    }

                    StringTable.lookup(23811).equals(other = directive, ignoreCase = true) -> {
                        isPublic = true
                    }

                    StringTable.lookup(23812).equals(other = directive, ignoreCase = true) -> {
                        mustRevalidate = true
                    }

                    StringTable.lookup(23813).equals(other = directive, ignoreCase = true) -> {
                        // Unlike the other numeric fields, this one falls back to Int.MAX_VALUE
                        // instead of -1.
                        maxStaleSeconds = parameter.parseIntOr(fallbackValue = Int.MAX_VALUE)
                    }

                    StringTable.lookup(23814).equals(other = directive, ignoreCase = true) -> {
                        minFreshSeconds = parameter.parseIntOr(fallbackValue = -1)
                    }

                    StringTable.lookup(23815).equals(other = directive, ignoreCase = true) -> {
                        onlyIfCached = true
                    }

                    StringTable.lookup(23816).equals(other = directive, ignoreCase = true) -> {
                        noTransform = true
                    }

                    StringTable.lookup(23817).equals(other = directive, ignoreCase = true) -> {
                        immutable = true
                    }
                }
            }
        }

        return CacheControl(
            noCache = noCache,
            noStore = noStore,
            maxAgeSeconds = maxAgeSeconds,
            sMaxAgeSeconds = sMaxAgeSeconds,
            isPrivate = isPrivate,
            isPublic = isPublic,
            mustRevalidate = mustRevalidate,
            maxStaleSeconds = maxStaleSeconds,
            minFreshSeconds = minFreshSeconds,
            onlyIfCached = onlyIfCached,
            noTransform = noTransform,
            immutable = immutable,
            headerValue = when {
                // The raw value is returned only when exactly one header of the first name
                // appeared and none of the second; otherwise the field is null.
                canUseHeaderValue -> headerValue
                else -> null
            }
        )
    }
}
