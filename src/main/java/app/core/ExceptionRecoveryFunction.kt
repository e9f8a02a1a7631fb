/*
 * Builds a new exception from a stored constructor, giving it the original's message and linking
 * the original as its cause, or returns null when that cannot be done.
 */
package app.core

import java.lang.reflect.Constructor

class ExceptionRecoveryFunction(constructor: Constructor<*>?) : Function1<Throwable, Throwable?> {
    private val constructor: Constructor<*>? = constructor

    override fun invoke(p1: Throwable): Throwable? {
        val throwable = p1
        val it: Any? = throwable.message
        var cause: Throwable? = null
        val aExceptionConstructor: Constructor<*>? = constructor
        val recovered: Result<Throwable> = try {
            // The constructor gets the message as its only argument; a null constructor or a
            // signature that does not fit throws here and lands in the failure branch.
            val `object` = aExceptionConstructor!!.newInstance(it)
            val instance = `object` as Throwable
            instance.initCause(throwable)
            Result.success(instance)
        } catch (t: Throwable) {
            Result.failure(t)
        }

        // Any failure while creating the copy or setting its cause yields null instead of
        // propagating.
        if (recovered.isFailure) {
            return cause
        }
        cause = recovered.getOrNull()
        return cause
    }
}
