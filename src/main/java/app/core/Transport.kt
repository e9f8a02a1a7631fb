/*
 * Interface for peeking at an Entry, plus register and unregister with a log configuration.
 */
package app.core

interface Transport {
    fun peekOrNull(): Entry?
    fun peek(): Entry
    fun register(config: LogConfigBuilder)
    fun unregister()
}
