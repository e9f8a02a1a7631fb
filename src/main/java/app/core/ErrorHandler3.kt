/*
 * A Throwable consumer whose subclasses must also implement handleError, which accepts null.
 */
package app.core

abstract class ErrorHandler3 : (Throwable) -> Unit {
    abstract fun handleError(error: Throwable?)
}
