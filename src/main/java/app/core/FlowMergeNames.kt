@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

// The merging and latest-value flows under the names that their callers use: the tree's own
// concurrent merge, and the served channel flows where the tree holds none.
typealias ConcurrentMergeFlow<T> = ConcurrentChannelFlow<T>
internal typealias IterableMergeFlow<T> = kotlinx.coroutines.flow.internal.ChannelLimitedFlowMerge<T>
internal typealias CollectorTransformFlow<T, R> = kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest<T, R>
