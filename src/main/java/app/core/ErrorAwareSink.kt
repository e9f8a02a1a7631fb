/*
 * Sink that also accepts single values and errors, each reporting a Boolean.
 */
package app.core

interface ErrorAwareSink<T> : Sink<T> {
    fun offer(value: T): Boolean

    fun onError(error: Throwable): Boolean
}
