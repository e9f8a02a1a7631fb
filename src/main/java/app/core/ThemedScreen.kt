package app.core

/**
 * A session screen drawn on the themed layout ([ThemedActivityBinding]) in one of the themes
 * 1 (dark), 2 (light) or 3 (fingerprint dialog).
 */
interface ThemedScreen {
    val binding: ThemedActivityBinding

    fun getThemeRes(): Int
}
