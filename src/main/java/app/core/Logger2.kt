/*
 * Logging contract with four methods; only errors take a throwable and an explicit LogLevel.
 */
package app.core

interface Logger2 {

    fun logError(throwable: Throwable, level: LogLevel)

    fun logWarning(message: String)

    fun logInfo(message: String)

    fun logDebug(message: String)
}
