/*
 * A call that writes headers to a listener, reads the response, and can be timed, canceled or
 * cloned.
 */
package app.core

import java.io.IOException

/**
 * A cloneable, cancelable call.
 */
interface Call : Cloneable {
    val headers: Request
    val isOpen: Boolean

    @Throws(IOException::class)
    fun takeBody(): Response

    fun writeHeaders(listener: ExchangeListener)

    fun timeout(): Timeout

    fun isCanceled(): Boolean

    fun cancel()

    public override fun clone(): Call
}
