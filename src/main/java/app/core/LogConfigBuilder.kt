/*
 * Fluent builder around a LogRegistry that loads property files and maps, sets the log engine and
 * manages appenders. Most methods return the builder for chaining, and create() is the only way to
 * get one. Both addAppender and appendAll go through addAppenderList. That method registers the
 * appenders and then initializes the registry, and it times and logs each of these steps when the
 * engine reports Pending.
 */
package app.core

import java.io.IOException

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import org.koin.core.error.NoPropertyFileFoundException

class LogConfigBuilder private constructor() {
    companion object {
        @JvmStatic
        fun create(): LogConfigBuilder = LogConfigBuilder()
    }

    val registry = LogRegistry()

    @Throws(IOException::class, NoPropertyFileFoundException::class)
    fun loadPropertyFile(path: String = StringTable.lookup(21580)): LogConfigBuilder {
        registry.properties().loadFile(path)
        return this
    }

    private fun addAppenders(list: List<ChannelBuilder>) {
        registry.registerAll(list)
    }

    fun addAppender(appender: ChannelBuilder): LogConfigBuilder =
        addAppenderList(listOf(appender))

    /**
     * Replaces the appender list directly, without the registerAll and initialize steps that
     * addAppenderList performs.
     */
    fun setAppenders(appenders: List<ChannelBuilder>) {
        registry.appenders().setAll(appenders)
    }

    fun appendAll(vararg appenders: ChannelBuilder): LogConfigBuilder =
        addAppenderList(appenders.asList())

    /**
     * When the engine reports Idle, a SessionCloseAction is timed and the duration is logged
     * between two fixed strings; in any other state closeAll runs directly and is not timed.
     */
    fun closeAppenders(): LogConfigBuilder {
        if (registry.engine().isAt(ErrorKind.Idle)) {
            val duration = Timing.measure(SessionCloseAction(this))
            registry.engine().logIdle(StringTable.lookup(21581) + duration + StringTable.lookup(21582))
        } else {
            registry.closeAll()
        }
        return this
    }

    fun addProperties(map: Map<String, Any>): LogConfigBuilder {
        registry.properties().putAll(map)
        return this
    }

    fun setEngine(engine: LogEngine): LogConfigBuilder {
        registry.setEngine(engine)
        return this
    }

    fun addAppenderList(list: List<ChannelBuilder>): LogConfigBuilder {
        val suffix = StringTable.lookup(21586)
        // In the Pending state, registration runs inside a timed AppenderLoadAction. The log line
        // uses the appender count read after that action finishes; in other states registerAll is
        // called directly.
        if (this.registry.engine().isAt(ErrorKind.Pending)) {
            val duration = Timing.measure(AppenderLoadAction(this, list))
            registry.engine().logPending(
                StringTable.lookup(21587) + this.registry.appenders().count() +
                    StringTable.lookup(21588) + duration + suffix
            )
        } else {
            addAppenders(list)
        }
        // The state is checked again, so initialization is either timed the same way or
        // registry.initialize runs directly; every call repeats this step, even for a single
        // appender.
        if (registry.engine().isAt(ErrorKind.Pending)) {
            val duration = Timing.measure(SessionCloser(this))
            registry.engine().logPending(StringTable.lookup(21589) + duration + suffix)
        } else {
            registry.initialize()
        }
        return this
    }

    fun stop() {
        registry.stop()
    }

    fun clearProperties(): LogConfigBuilder {
        registry.properties().clear()
        return this
    }

    fun removeAppender(appender: ChannelBuilder) {
        registry.appenders().remove(appender)
    }

    fun clearRegistry() {
        registry.appenders().clear()
    }

    /**
     * JvmOverloads also gives Java callers a no-argument version that uses Pending.
     */
    @JvmOverloads
    fun setLevel(level: ErrorKind = ErrorKind.Pending): LogConfigBuilder =
        setEngine(LevelEngine(level))
}
