/*
 * Builds a LogConfigBuilder by running the block on it, then closing everything in its registry.
 */
package app.core

inline fun buildConfig(block: LogConfigBuilder.() -> Unit): LogConfigBuilder =
        LogConfigBuilder.create().apply {
            block()
            registry.closeAll()
        }
