/*
 * Logs the throwable with a fixed message, then resets the owner's state to NullContext.
 */
package app.core

class ErrorHandler(
    private val owner: SessionActivity3,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log2.e(e, StringTable.lookup(19428))

        SessionActivity3.getStateOf(owner).setState(NullContext)
    }
}
