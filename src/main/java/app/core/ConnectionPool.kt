/*
 * Thin wrapper over OkHttp's RealConnectionPool: the constructors build the delegate on the shared
 * TaskRunner, and the count and eviction calls pass straight through to it.
 */
package app.core

import java.util.concurrent.TimeUnit
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.concurrent.TaskRunner

class ConnectionPool(
    val delegate: RealConnectionPool
) {

    constructor(
        maxIdleConnections: Int,
        keepAliveDuration: Long,
        timeUnit: TimeUnit
    ) : this(
        RealConnectionPool(
            taskRunner = TaskRunner.INSTANCE,
            maxIdleConnections = maxIdleConnections,
            keepAliveDuration = keepAliveDuration,
            timeUnit = timeUnit
        )
    )

    /**
     * Defaults to at most five idle connections, each kept alive for five minutes.
     */
    constructor() : this(5, 5, TimeUnit.MINUTES)

    fun getIdleConnectionCount(): Int = delegate.idleConnectionCount()

    fun evictAll() = delegate.evictAll()

    fun connectionCount(): Int = delegate.connectionCount()
}
