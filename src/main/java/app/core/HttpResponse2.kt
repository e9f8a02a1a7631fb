/*
 * Pairs response headers with a body source, and closing the response closes the body.
 */
package app.core

import java.io.Closeable

class HttpResponse2 (@get:JvmName("headers") val headers: Headers, @get:JvmName("body") val body: BufferedSource) : Closeable{

    override fun close() {
        body.close()
    }

}
