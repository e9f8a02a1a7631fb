/*
 * Wraps ConfigSource.load behind readValue on a class with a private constructor.
 */
package app.core

class ConfigHolder private constructor() {
    fun readValue(): String {
        return ConfigSource.load()
    }
}
