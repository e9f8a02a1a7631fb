/*
 * A logger built with LogLevel.Failed that prints each message and its level to standard error.
 */
package app.core

class ConsoleExceptionHandler : AbstractLogger(LogLevel.Failed) {
    override fun log(level: LogLevel, text: String) {
        System.err.println(efjll.eyijj(10148) +
                level +
                efjll.eyijj(10149) +
                text
        )
    }
}
