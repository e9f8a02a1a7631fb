/*
 * A forwarding source that, when closed, closes the owner's resource first and then the delegate.
 */
package app.core

import app.core.Source
import app.core.ForwardingSource

class ClosingWrapper internal constructor(delegate: Source, private val owner: TimedRecord) : ForwardingSource(delegate) {
    override fun close() {
        owner.resource().close()
        super.close()
    }
}
