/*
 * Reader over a BufferedSource that postpones choosing its charset until the first read. At that
 * point it reads any byte-order mark, falls back to the given charset, and wraps the source's
 * InputStream in an InputStreamReader that later reads reuse.
 */
package app.core

import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.internal.readBomAsCharset
import okio.BufferedSource

internal class LazyCharsetReader(
    private val source: BufferedSource,
    private val charset: Charset
) : Reader() {
    private var closed: Boolean = false
    private var delegate: Reader? = null

    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
        if (closed) throw IOException(StringTable.lookup(6761))
        return (delegate
                ?: InputStreamReader(
                    source.inputStream(),
                    source.readBomAsCharset(charset)
                ).also {
                    delegate = it
                }).read(cbuf, off, len)
    }

    override fun close() {
        closed = true
        // If nothing was read, no delegate exists, so the source is closed directly; otherwise
        // closing the delegate closes the source through its stream.
        delegate?.close() ?: source.close()
    }
}
