/*
 * Builds a one-line text for a record made of a set or unset marker, two numbers, a priority and
 * bit flags. The priority picks a level name from a fixed table, or a formatted number past the
 * table's end, and also decides how the bit flags are spelled. Flag text comes either from a
 * 64-slot name table filled once in init, where each index is a bit combination, or from a
 * 256-entry table of binary strings.
 */
package app.core

import okio.ByteString.Companion.encodeUtf8
import okhttp3.internal.format as formatString
import kotlin.jvm.JvmField

object BitFlagFormatter {
    const val FLAG_1: Int = 0
    const val FLAG_2: Int = 0
    const val FLAG_3: Int = 0
    const val FLAG_4: Int = 0
    const val FLAG_5: Int = 0
    const val FLAG_6: Int = 0
    const val FLAG_7: Int = 0
    const val FLAG_8: Int = 0
    const val FLAG_9: Int = 0
    const val FLAG_10: Int = 0
    const val FLAG_11: Int = 0
    const val FLAG_12: Int = 0
    const val FLAG_13: Int = 0
    const val FLAG_14: Int = 0
    const val FLAG_15: Int = 0
    const val FLAG_16: Int = 0
    const val FLAG_17: Int = 0
    const val FLAG_18: Int = 0
    const val FLAG_19: Int = 0

    @JvmField
    val logger: ByteString = efjll.eyijj(24947).encodeUtf8()
    private val levelNames: Array<String> = arrayOf(
        efjll.eyijj(24948),
        efjll.eyijj(24949),
        efjll.eyijj(24950),
        efjll.eyijj(24951),
        efjll.eyijj(24952),
        efjll.eyijj(24953),
        efjll.eyijj(24954),
        efjll.eyijj(24955),
        efjll.eyijj(24956),
        efjll.eyijj(24957)
    )
    /**
     * Entry i is the binary text of i passed through the format pattern, with any spaces turned
     * into '0'. For 5, toBinaryString gives 101 before formatting. Only values 0 to 255 are
     * covered.
     */
    private val binaryStrings: Array<String> = Array(256) { index ->
        formatString(efjll.eyijj(24959), Integer.toBinaryString(index)).replace(' ', '0')
    }

    /**
     * Indexed by flag combination. After init, every slot holds either a name or its binary
     * fallback.
     */
    private val flagNames: Array<String?> = arrayOfNulls(64);


    init {
        flagNames[0] = efjll.eyijj(24960)
        flagNames[1] = efjll.eyijj(24961)
        val prefixFlags = intArrayOf(1)
        flagNames[8] = efjll.eyijj(24962)
        val suffix = efjll.eyijj(24963)
        for (prefixFlag in prefixFlags) {
            flagNames[prefixFlag or 8] = flagNames[prefixFlag] + suffix
        }
        flagNames[4] = efjll.eyijj(24964)
        flagNames[32] = efjll.eyijj(24965)
        flagNames[36] = efjll.eyijj(24966)
        // With prefix 1 this fills slots 5 and 13, 33 and 41, and 37 and 45. Each holds the prefix
        // name, a bar and the base name, and the slots that include bit 8 also get the suffix.
        for (index in intArrayOf(4, 32, 36)) {
            for (prefixFlag in prefixFlags) {
                flagNames[prefixFlag or index] = flagNames[prefixFlag] + "|" + flagNames[index]
                flagNames[prefixFlag or index or 8] =
                    flagNames[prefixFlag] + "|" + flagNames[index] + suffix
            }
        }
        // Any combination without a name falls back to its binary form
        for (index in flagNames.indices) {
            if (flagNames[index] == null) {
                flagNames[index] = binaryStrings[index]
            }
        }
    }

    fun format(isSet: Boolean, major: Int, minor: Int, priority: Int, bitFlags: Int): String {
        val level = getLevelName(priority)
        val flags = getFlagsName(priority, bitFlags)
        return formatString(
            efjll.eyijj(24976), if (isSet) efjll.eyijj(24974) else efjll.eyijj(24975),
            major, minor, level, flags
        )
    }

    /**
     * Priority must be zero or more. Values from levelNames.size upward get a formatted number
     * instead of a name.
     */
    fun getLevelName(priority: Int): String {
        return if (priority < levelNames.size) levelNames[priority] else formatString(
            efjll.eyijj(24973),
            priority
        )
    }

    /**
     * Zero always gives one fixed text. Priorities 2, 3, 7 and 8 always use the binary table, and
     * 4 and 6 do too except for value 1. Any other priority uses the name table below 64 and the
     * binary table above it, so bitFlags must stay under 256.
     */
    fun getFlagsName(priority: Int, bitFlags: Int): String {
        if (bitFlags == 0) {
            return efjll.eyijj(24967)
        }
        return if (priority == 2 || priority == 3) {
            binaryStrings[bitFlags]
        } else if (priority == 4 || priority == 6) {
            if (bitFlags == 1) {
                efjll.eyijj(24972)
            } else {
                binaryStrings[bitFlags]
            }
        } else if (priority == 7 || priority == 8) {
            binaryStrings[bitFlags]
        } else {
            val rawCode = if (bitFlags < flagNames.size) flagNames[bitFlags]!! else binaryStrings[bitFlags]
            val oldToken: String
            val newToken: String
            // One token swap applies for priority 5 with bit 4 set, or for priority 0 with bit
            // 0x20 set. Example: priority 0 with 33 takes the name in slot 33, built from slots 1
            // and 32, then swaps the token.
            if (priority == 5 && (bitFlags and 4) != 0) {
                oldToken = efjll.eyijj(24968)
                newToken = efjll.eyijj(24969)
            } else if (priority == 0 && (bitFlags and 0x20) != 0) {
                oldToken = efjll.eyijj(24970)
                newToken = efjll.eyijj(24971)
            } else {
                return rawCode
            }
            return rawCode.replace(oldToken, newToken)
        }
    }
}
