package app.core

/**
 * What CloseHandler closes when it is handed a throwable.
 */
interface Closer {
    fun close()
}
