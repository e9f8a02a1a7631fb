package app.core

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface SegmentHolder {

    /**
     * Both properties are read-write; segment may be null.
     */
    var segment: Segment<*>?

    var index: Int
}
