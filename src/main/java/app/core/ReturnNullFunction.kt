/*
 * Shared zero-argument function; every call returns null.
 */
package app.core

object ReturnNullFunction : Function0<Nothing?> {

    override fun invoke(): Nothing? = null
}
