/*
 * Function object that passes every throwable to Logger3.logException and describes itself as a
 * reference to a Logger3 member.
 */
package app.core

object ThrowableHandler :
    FunctionReferenceBase(1, Logger3::class.java, StringVault.decode(4009), StringVault.decode(4010), 0),
    Function1<Throwable, kotlin.Unit> {
    override fun invoke(p1: Throwable) {
        Logger3.logException(p1)
    }
}
