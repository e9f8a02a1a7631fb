/*
 * Function reference object that reports each Throwable it is invoked with through Logger.log.
 */
package app.core

object ThrowableReporterB : FunctionReference(1, Logger::class.java, EncodedStrings.decode(23207), EncodedStrings.decode(23208), 0), Function1<Throwable, Unit> {

    fun report(exception: Throwable) = Logger.log(exception)

    override fun invoke(error: Throwable) {
        report(error)
    }
}
