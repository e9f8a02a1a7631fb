/*
 * Implements FrameHandler by accepting every frame. Header and push-promise callbacks return true,
 * resets do nothing, and data callbacks call require on the source with the byte count widened to
 * Long before returning true, so that call's IOException is the only failure path.
 */
package app.core

import java.io.IOException
import app.core.BufferedSource as FrameSource
import app.core.Header as StreamHeader

internal class NoOpCallback : FrameHandler {
    override fun onHeaders(
        streamId: Int,
        responseHeaders: List<StreamHeader>, inFinished: Boolean
    ): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun onData(streamId: Int, source: FrameSource, byteCount: Int, inFinished: Boolean): Boolean {
        source.require(byteCount.toLong())
        return true
    }

    override fun onReset(streamId: Int, errorCode: HttpStatus) {
        // No-op.
    }

    override fun onPushPromise(streamId: Int, requestHeaders: List<StreamHeader>): Boolean {
        return true
    }
}
