/*
 * Singleton function reference of arity one that passes each Throwable to Logger3.onError.
 */
package app.core

object ThrowableReporter3 : FunctionReference(1, Logger3::class.java, efjll.eyijj(4597), efjll.eyijj(4598), 0),
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger3.onError(p1)
    }
}
