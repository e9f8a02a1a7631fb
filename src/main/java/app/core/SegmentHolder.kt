package app.core

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface SegmentHolder {

    /**
     * Both properties are read-write; segment may be null.
     */
    var segment: SegmentB<*>?

    var index: Int
}

/** TimedRunnable's name for a holder of its segment and its index there. */
typealias SegmentNode = SegmentHolder
