/*
 * Binary-searches a sorted, newline-separated byte list for an entry equal to a domain given as
 * label byte arrays joined by dots, starting at label index first. It returns the matching entry
 * as UTF-8 text or null. Bytes compare unsigned, and the separator between labels compares as '.'
 * (46). db reads PublicSuffixDatabase.get() on every access, and search is the static entry point.
 */
package app.core

import okhttp3.internal.publicsuffix.PublicSuffixDatabase

class PublicSuffixLookup {

    val db: PublicSuffixDatabase
        get() = PublicSuffixDatabase.get()

    /**
     * Every entry, the last one included, must end with '\n'. lo and hi bound the byte range still
     * being searched.
     */
    private fun binarySearchSuffix(suffix: ByteArray, rules: Array<ByteArray>, first: Int): String? {
        var lo = 0
        var hi = suffix.size
        var mid: Int
        while (lo < hi) {
            mid = (lo + hi) / 2

            var start = mid
            // Walks back from the midpoint to the start of its entry. Reaching -1 means the first
            // entry, and the increment then lands on 0.
            while (start > -1 && suffix[start] != '\n'.code.toByte()) {
                start--
            }
            start++

            var newlineIndex = 1
            while (suffix[start + newlineIndex] != '\n'.code.toByte()) {
                newlineIndex++
            }
            val end = start + newlineIndex
            val length = end - start

            var suffixIndex = 0
            var rulesIndex = first
            var offset = 0
            var consumedDot = false
            var cmp = 0

            // Compares domain bytes with entry bytes until they differ or either side runs out.
            // After a label ends, consumedDot makes the next step compare '.', and suffixIndex -1
            // becomes 0.
            while (true) {
                if (consumedDot) {
                    cmp = 46 - (suffix[start + offset].toInt() and 0xFF)
                    consumedDot = false
                } else {
                    val rule = rules[rulesIndex]
                    cmp = (rule[suffixIndex].toInt() and 0xFF)
                    val suffixByte = suffix[start + offset]
                    cmp -= (suffixByte.toInt() and 0xFF)
                }

                if (cmp != 0) {
                    break
                }

                offset++
                suffixIndex++
                if (offset == length) {
                    break
                }
                if (rules[rulesIndex].size != suffixIndex) {
                    continue
                }

                if (rulesIndex == rules.size - 1) {
                    break
                }
                rulesIndex++
                suffixIndex = -1
                consumedDot = true
            }

            if (cmp < 0) {
                hi = start - 1
            } else if (cmp <= 0) {
                // The prefixes match, so entries are ordered by how many bytes remain on each
                // side. For entry "co.uk" and labels [co, uk], both remainders are 0, and the
                // method returns "co.uk".
                cmp = length - offset

                var ruleLengthRemaining = rules[rulesIndex].size - suffixIndex

                val start2 = rulesIndex + 1
                val ruleCount = rules.size
                var i = start2
                while (i < ruleCount) {
                    ruleLengthRemaining += rules[i].size
                    i++
                }

                if (ruleLengthRemaining >= cmp) {
                    if (ruleLengthRemaining <= cmp) {
                        return String(suffix, start, length, Charsets.UTF_8)
                    }
                    lo = end + 1
                } else {
                    hi = start - 1
                }
            } else {
                lo = end + 1
            }
        }
        return null
    }

    companion object {
        fun search(instance: PublicSuffixLookup, bytes: ByteArray, rules: Array<ByteArray>, first: Int): String? {
            return instance.binarySearchSuffix(bytes, rules, first)
        }
    }
}
