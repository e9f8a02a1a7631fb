/*
 * Error callback that prints a throwable's stack trace to standard error.
 */
package app.core

private object ErrorPrinter : (Throwable) -> Unit {

    override operator fun invoke(p1: Throwable) {
        printError(p1)
    }

    fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
