package app.core

// The timeout node that TimeoutQueue orders and QueueWorkerThread (the watchdog) fires: the tree's
// AsyncTimeout.
typealias Timeout2 = AsyncTimeout

// The HTTP/2 stream's read and write timeout (IoTimeoutSink) is one too; on timing out it cancels
// OkHttp's stream with OkHttp's error code.
typealias TimeoutWatchdog = AsyncTimeout
