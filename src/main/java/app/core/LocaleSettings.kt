/*
 * Chooses a supported UI language and exposes fixed feature flags and tag strings.
 */
package app.core

import androidx.core.os.LocaleListCompat

fun getSupportedLanguage(): String {
    val adjustedDefault = LocaleListCompat.getAdjustedDefault();
    val supported = LanguageTable.supported
    // The first supported language in adjusted-default order wins: for example, [fr, de] with only
    // de supported gives de. With no match, a StringTable value is returned.
    for (i in 0 until adjustedDefault.size()) {
        if (adjustedDefault[i]?.language in supported) {
            return adjustedDefault[i]!!.language
        }
    }
    return StringTable.eyijj(15394)
}

/**
 * Constant flags: first, fourth and fifth are true, the rest false.
 */
fun isEnabledFirst() = true
fun isEnabledSecond() = false
fun isEnabledThird() = false
fun isEnabledFourth() = true
fun isEnabledFifth() = true
fun isEnabledSixth() = false

fun fallbackTag() = StringTable.eyijj(15390)
fun getPreferredTag() = StringTable.eyijj(15389)

/** The analytics collector's URL: blank (no agent) unless the setting collector.url gives one. */
fun getCollectorUrl(): String = System.getProperty("collector.url", "")
