package app.core

import app.core.jfzre
import app.core.nxjlo
import app.core.pgsfo

class ReportingFunction : nxjlo(
    1, Logger3::class.java,
    StringTable.getString(19274),
    StringTable.getString(19275), 0
), pgsfo<Throwable, jfzre> {
    /**
     * Every throwable goes to Logger3.logThrowable; the result is always Unit.
     */
    override fun invoke(throwable: Throwable): jfzre {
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
