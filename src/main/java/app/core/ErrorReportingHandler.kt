/*
 * Singleton one-argument function object; every invocation forwards the Throwable to
 * ErrorLogger.logError through reportError.
 */
package app.core

object ErrorReportingHandler : FunctionReferenceImpl(1, ErrorLogger::class.java, StringTable.lookup(8056), StringTable.lookup(8057), 0), Function1<Throwable, Unit> {
    fun reportError(error: Throwable) {
        ErrorLogger.logError(error)
    }

    override fun invoke(e: Throwable) {
        reportError(e)
    }
}
