package app.core

/** The string tests that `HeaderMerger` reads: Kotlin's `equals` with its case flag and `startsWith`. */
internal object TextMatch {
    fun sameText(a: String, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    fun hasPrefix(text: String, prefix: String): Boolean = text.startsWith(prefix)
}
