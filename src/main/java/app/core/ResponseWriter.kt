/*
 * Abstract writer of an Http2Stream with an optional prepare hook. DEFAULT holds one shared
 * WriteDataFrame.
 */
package app.core

import java.io.IOException

abstract class ResponseWriter {
    @Throws(IOException::class)
    abstract fun write(stream: Http2Stream)

    /** Does nothing by default. */
    open fun prepare(http2Writer: Http2Writer2, settings: Settings) {
    }

    companion object {
        @JvmField
        val DEFAULT: ResponseWriter = WriteDataFrame ()
    }
}
