package app.core

// The timeout node that TimeoutQueue orders and QueueWorkerThread (the watchdog) fires: the tree's
// AsyncTimeout.
typealias Timeout2 = AsyncTimeout
