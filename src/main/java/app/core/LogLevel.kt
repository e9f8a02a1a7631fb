/*
 * Two log severities, declared in this order: DEBUG, then ERROR.
 */
package app.core

enum class LogLevel {
    DEBUG,
    ERROR
}
