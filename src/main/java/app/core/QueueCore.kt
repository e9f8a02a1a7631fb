package app.core

/** The core of `LockFreeQueue`: one array segment of the queue, built as `LockFreeTaskQueue`. */
internal typealias QueueCore<E> = LockFreeTaskQueue<E>
