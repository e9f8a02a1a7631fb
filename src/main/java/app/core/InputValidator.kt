/*
 * Compares a string by equality with fixed StringTable entries: most methods return true on a
 * match with one of several entries, while isAllowedValue and isNotExactValue return true only
 * when nothing matches.
 */
package app.core

import kotlin.jvm.JvmStatic

object InputValidator {
    /**
     * Matches are exact and case-sensitive, because plain String equality is used for every
     * comparison.
     */
    @JvmStatic
    fun isAllowedValue(value: String) = value != StringTable.get(13103) && value != StringTable.get(13104)

    @JvmStatic
    fun isRestrictedValue(value: String) = value == StringTable.get(13106) || value == StringTable.get(13107) || value == StringTable.get(13108) || value == StringTable.get(13109) || value == StringTable.get(13110)

    fun isExactValue(value: String) = value == StringTable.get(13120)

    fun isReservedValue(value: String) = value == StringTable.get(13112) || value == StringTable.get(13113) || value == StringTable.get(13114) || value == StringTable.get(13115) || value == StringTable.get(13116)

    fun isNotExactValue(value: String) = value != StringTable.get(13118)
}
