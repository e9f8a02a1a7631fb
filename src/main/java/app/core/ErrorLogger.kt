/*
 * Ignores the given error and logs one fixed string table entry.
 */
package app.core

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger3.log(StringTable.get(2639))
    }
}
