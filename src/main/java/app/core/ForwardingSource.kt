/*
 * A base Source that forwards read, timeout and close to a wrapped delegate, so a subclass
 * overrides only the calls it changes.
 */
package app.core

import java.io.IOException

abstract class ForwardingSource(
    @get:JvmName("delegate")
    val delegate: Source
) : Source {
    /** Returns the delegate. */
    @JvmName("-deprecated_delegate")
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "moved to val", replaceWith = ReplaceWith("delegate"))
    fun deprecated_delegate() = delegate

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long) = delegate.read(sink, byteCount)

    override fun timeout() = delegate.timeout()

    @Throws(IOException::class)
    override fun close() = delegate.close()

    /**
     * Prints the runtime subclass name, so each subclass shows its own name around the delegate.
     */
    override fun toString() = "${javaClass.simpleName}($delegate)"
}
