/*
 * Singleton Throwable callback that passes each error to Logger3.handleError and returns Unit.
 */
package app.core

internal object LogErrorFunction : FunctionReferenceImpl(1, Logger3::class.java, StringTable.get(14364), StringTable.get(14365), 0), Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger3.handleError(e)
    }
}
