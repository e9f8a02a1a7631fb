package app.core

internal object IndexChecks {
    /**
     * Called when a running index has wrapped past Int.MAX_VALUE.
     */
    fun onIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
