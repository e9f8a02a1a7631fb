/*
 * A function reference object that passes each Throwable to ErrorLogger.report; INSTANCE is the
 * one shared forwarder.
 */
package app.core

class ErrorReportForwarder :
    FunctionReferenceImpl(1, ErrorLogger::class.java, StringTable.decrypt(5679), StringTable.decrypt(5680), 0),
    Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        ErrorLogger.report(throwable)
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorReportForwarder()
    }
}
