/*
 * A one-argument function reference owned by Logger3 that can be passed wherever a
 * Throwable-to-Unit callback is needed. Callers share the INSTANCE singleton, and invoke routes
 * through report.
 */
package app.core

class ReportingFunction : FunctionReference(
    1, Logger3::class.java,
    StringTable.getString(19274),
    StringTable.getString(19275), 0
), Function1<Throwable, Unit> {
    /**
     * Every throwable goes to Logger3.logThrowable; the result is always Unit.
     */
    override fun invoke(throwable: Throwable): Unit {
        report(throwable)
        return Unit
    }

    fun report(throwable: Throwable) {
        Logger3.logThrowable(throwable)
    }

    companion object {
        @JvmField
        val INSTANCE: ReportingFunction = ReportingFunction()
    }
}
