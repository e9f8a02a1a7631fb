/*
 * A function reference object that passes each Throwable to ErrorLogger.fatal; INSTANCE is the one
 * shared forwarder.
 */
package app.core

class FatalErrorForwarder :
    FunctionReferenceImpl(1, ErrorLogger::class.java, StringTable.decrypt(5854), StringTable.decrypt(5855), 0),
    Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        ErrorLogger.fatal(throwable)
    }

    companion object {
        @JvmField
        val INSTANCE = FatalErrorForwarder()
    }
}
