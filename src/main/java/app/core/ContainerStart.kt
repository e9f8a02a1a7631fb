package app.core

import android.content.Context
import org.koin.android.logger.AndroidLogger
import org.koin.core.context.GlobalContext

/**
 * Starts the application's container: it becomes the global one that the app's lookups use, the
 * setup loads its modules, and the definitions created at start are built.
 */
fun startContainer(setup: LogConfigBuilder.() -> Unit): LogConfigBuilder {
    val builder = LogConfigBuilder.create()
    GlobalContext.startKoin(builder.registry.application)
    builder.setup()
    builder.closeAppenders()
    return builder
}

object LogSupport {
    /**
     * Declares the application context in the container (see [ContextBinder]).
     */
    fun attachContext(config: LogConfigBuilder, context: Context) {
        config.registry.registerAll(listOf(createConfig(block = ContextBinder(context))))
    }

    /**
     * Logs the container's messages to the Android log from the given level on.
     */
    fun setErrorKind(config: LogConfigBuilder, kind: ErrorKind) {
        config.setEngine(LogEngine(AndroidLogger(kind.level)))
    }
}
