package app.core

// The lock-free list node under the names that the channel and select code gives it.
typealias ListNode = LockFreeNode
typealias Node = LockFreeNode
