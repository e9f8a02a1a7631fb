package app.core

import java.util.concurrent.TimeUnit

class ConnectionPool(
    val delegate: PoolCore
) {

    constructor(
        maxIdleConnections: Int,
        keepAliveDuration: Long,
        timeUnit: TimeUnit
    ) : this(
        PoolCore(
            taskRunner = ParkMonitor.INSTANCE,
            maxIdleConnections = maxIdleConnections,
            keepAliveDuration = keepAliveDuration,
            timeUnit = timeUnit
        )
    )

    constructor() : this(5, 5, TimeUnit.MINUTES)

    fun getIdleConnectionCount(): Int = delegate.idleConnectionCount()

    fun evictAll() = delegate.evictAll()

    fun connectionCount(): Int = delegate.connectionCount()
}
