package app.core

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.logger.PrintLogger
import org.koin.core.module.Module
import org.koin.fileProperties

/**
 * The container behind a [LogConfigBuilder]: module builders handed to it are loaded into a
 * container application of the served library, which resolves their definitions.
 */
class LogRegistry {
    val application: KoinApplication = KoinApplication.init()

    private val loaded = LinkedHashMap<ChannelBuilder, Module>()

    fun properties(): ContainerProperties = ContainerProperties(application)

    fun appenders(): LoadedModules = LoadedModules(this)

    fun engine(): LogEngine = LogEngine(application.koin.logger)

    fun setEngine(engine: LogEngine) {
        application.logger(engine.logger)
    }

    fun registerAll(list: List<ChannelBuilder>) {
        val modules = list.map { builder -> builder.toModule().also { loaded[builder] = it } }
        application.koin.loadModules(modules)
    }

    fun unregister(builders: Collection<ChannelBuilder>) {
        application.koin.unloadModules(builders.mapNotNull { loaded.remove(it) })
    }

    fun loadedBuilders(): List<ChannelBuilder> = loaded.keys.toList()

    // The root scope is made with the container, so there is nothing left to build here.
    fun initialize() = Unit

    fun clear() = initialize()

    /**
     * Builds the instances of the definitions that are created at start.
     */
    fun closeAll() = application.createEagerInstances()

    fun close() = closeAll()

    fun stop() = application.close()
}

class ContainerProperties(private val application: KoinApplication) {
    fun loadFile(path: String) {
        application.fileProperties(path)
    }

    fun putAll(map: Map<String, Any>) {
        application.properties(map)
    }

    fun clear() = application.koin.propertyRegistry.close()
}

class LoadedModules(private val registry: LogRegistry) {
    fun setAll(list: List<ChannelBuilder>) {
        clear()
        registry.registerAll(list)
    }

    // The number of definitions the container holds.
    fun count(): Int = registry.application.koin.instanceRegistry.size()

    fun remove(builder: ChannelBuilder) = registry.unregister(listOf(builder))

    fun clear() = registry.unregister(registry.loadedBuilders())
}

/**
 * The container's logger, asked by the levels of [ErrorKind].
 */
open class LogEngine(val logger: Logger) {
    fun isAt(kind: ErrorKind): Boolean = logger.isAt(kind.level)

    fun logIdle(message: String) = logger.debug(message)

    fun logPending(message: String) = logger.info(message)
}

/**
 * Prints the container's messages from the given level on.
 */
class LevelEngine(kind: ErrorKind) : LogEngine(PrintLogger(kind.level))

val ErrorKind.level: Level
    get() = when (this) {
        ErrorKind.Idle -> Level.DEBUG
        ErrorKind.Pending -> Level.INFO
        ErrorKind.Verified -> Level.ERROR
        ErrorKind.Failed -> Level.NONE
    }

/**
 * Runs the code and gives its duration in milliseconds.
 */
object Timing {
    fun measure(code: () -> Unit): Double {
        val start = System.nanoTime()
        code()
        return (System.nanoTime() - start) / 1_000_000.0
    }
}

class AppenderLoadAction(private val builder: LogConfigBuilder, private val list: List<ChannelBuilder>) : () -> Unit {
    override fun invoke() {
        builder.registry.registerAll(list)
    }
}
