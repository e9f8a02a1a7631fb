/*
 * A function object that passes any Throwable it is invoked with to Log2.logError and returns
 * Unit.
 */
package app.core

object ErrorHandlerFunction : FunctionReference(1, Log2::class.java, StringTable.get(13318), StringTable.get(13319), 0),
    Function1<Throwable, Unit> {
    fun handleError(error: Throwable) {
        Log2.logError(error)
    }

    override operator fun invoke(p1: Throwable) {
        handleError(p1)
    }
}
