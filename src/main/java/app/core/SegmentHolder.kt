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
