/*
 * Response writer that sends HttpStatus.CODE_7 on the given HTTP/2 stream, passing null as the
 * second argument.
 */
package app.core

import java.io.IOException

class WriteDataFrame : ResponseWriter() {

    @Throws(IOException::class)
    override fun write(http2Stream: Http2Stream) {
        http2Stream.sendStatus(HttpStatus.CODE_7, null)
    }

}
