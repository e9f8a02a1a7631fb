package app.core

import app.core.pistp
import app.core.xlloa

class ClosingWrapper internal constructor(delegate: pistp, private val owner: TimedRecord) : xlloa(delegate) {
    /**
     * The owner's resource closes first; if that throws, super.close never runs.
     */
    override fun close() {
        owner.resource().close()
        super.close()
    }
}
