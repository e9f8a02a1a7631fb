/*
 * Callback interface for incoming stream frames: headers, data read from a buffered source, resets
 * with an error code, and push promises. Its companion holds a shared default listener built from
 * NoOpCallback.
 */
package app.core

import java.io.IOException
import kotlin.jvm.JvmField

interface FrameHandler {
    fun onHeaders(streamId: Int, requestHeaders: List<Header>, inFinished: Boolean): Boolean

    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun onReset(streamId: Int, errorCode: HttpStatus)

    fun onPushPromise(streamId: Int, requestHeaders: List<Header>): Boolean

    companion object {
        /**
         * JvmField exposes the default listener to Java as a plain static field, with no getter.
         */
        @JvmField
        val defaultListener: FrameHandler = NoOpCallback()
    }
}
