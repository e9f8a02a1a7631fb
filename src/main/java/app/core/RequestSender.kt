package app.core

/**
 * Sends what a request's arguments give into a collector; [sendRequest] hands both on unchanged.
 */
interface RequestSender {
    suspend fun config(flow: Emitter2<Any>, arguments: Array<Any?>)
}
