/*
 * Logs one fixed error message and ignores the throwable it receives.
 */
package app.core

object ExceptionLogger : (Throwable) -> Unit {
    override fun invoke(finished: Throwable) { Log2.e(efjll.eyijj(11725), *emptyArray<Any>()) }
}
