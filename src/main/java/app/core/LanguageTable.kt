package app.core

import java.util.Locale

/**
 * The languages that the app's texts exist in (src/main/res has the default texts only).
 */
object LanguageTable {
    val supported: List<String> = listOf(Locale.ENGLISH.language)
}
