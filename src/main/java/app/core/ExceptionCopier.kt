/*
 * Creates a new Throwable through a reflective no-argument constructor and chains the given
 * throwable as its cause. It returns null if creating the copy or calling initCause fails.
 */
package app.core

import java.lang.reflect.Constructor

private class ExceptionCopier(private val constructor: Constructor<*>) :
    Function1<Throwable, Throwable?> {
    override fun invoke(original: Throwable): Throwable? {
        // Any failure while creating the copy yields null
        return runCatching {
            val clone = constructor.newInstance() as Throwable
            clone.initCause(original)
            return@runCatching clone
        }.getOrNull()
    }
}
