package app.core

import java.net.Socket

interface ConnectionHandle {
    fun getInput(): AlpnProtocol

    /**
     * Nullable, so callers must handle a connection that has no TLS session.
     */
    val session: TlsSession?

    val output: OutputStreamHolder

    val socket: Socket
}
