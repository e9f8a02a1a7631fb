/*
 * Error callback that hands every throwable to Log2.report; one shared instance lives in the
 * companion.
 */
package app.core

class ErrorReporter2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log2.report(e);
        return;
    }

    companion object {
        val REPORTER = ErrorReporter2()
    }
}
