/*
 * A function object that casts its argument to Throwable, passes it to Log2.report and returns
 * Unit.
 */
package app.core

object ErrorReporter3 : FunctionRefBase(1, Log2::class.java, StringTable.lookup(1344), StringTable.lookup(1345), 0), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any {
        reportError(p0 as Throwable)
        return Unit
    }
    
    fun reportError(error: Throwable) {
        Log2.report(error)
    }
}
