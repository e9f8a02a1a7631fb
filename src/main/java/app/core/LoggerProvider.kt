/*
 * Exposes OkHttp's TaskRunner logger; the DefaultConstructorMarker constructor just delegates to
 * the private one.
 */
package app.core

import java.util.logging.Logger
import kotlin.jvm.internal.DefaultConstructorMarker
import okhttp3.internal.concurrent.TaskRunner

class LoggerProvider private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

    fun getLogger(): Logger {
        return TaskRunner.logger
    }
}
