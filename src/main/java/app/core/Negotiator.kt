/*
 * Turns a Route and Response into a Request. Two shared instances are exposed as fields for Java
 * callers.
 */
package app.core

import java.io.IOException
import okhttp3.Route

interface Negotiator {
    @Throws(IOException::class)
    fun negotiate(outputStream: Route?, response: Response): Request?

    companion object {
        @JvmField
        val NO_EXTENSIONS: Negotiator = NullInterceptor()

        @JvmField
        val PER_MESSAGE_DEFLATE: Negotiator = PerMessageDeflateNegotiator()
    }
}
