/*
 * A java.util.logging handler that passes each record's logger name, mapped priority, message and
 * throwable straight to LogcatWriter.
 */
package app.core

import java.util.logging.Handler
import java.util.logging.LogRecord

object LogcatHandler : Handler() {

    override fun publish(logRecord: LogRecord) {
        LogcatWriter.write(logRecord.loggerName, LogRecordPriority.of(logRecord), logRecord.message, logRecord.thrown)
    }

    /**
     * Records are written at once, so nothing is held to flush.
     */
    override fun flush() {
        // NOOP
    }

    override fun close() {
        // NOOP
    }

}
