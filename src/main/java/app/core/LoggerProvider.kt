package app.core

import java.util.logging.Logger

class LoggerProvider private constructor() {

    /**
     * The marker argument is ignored; this only gives callers access to the private constructor.
     */
    constructor(marker: ConstructorMarker?) : this()

    fun getLogger(): Logger {
        return ParkMonitor.logger
    }
}
