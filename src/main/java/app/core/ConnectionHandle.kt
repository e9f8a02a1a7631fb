/*
 * Exposes a connection's socket, nullable TLS session, route and ALPN protocol value.
 */
package app.core

import java.net.Socket
import okhttp3.Route

interface ConnectionHandle {
    fun getInput(): AlpnProtocol

    val session: TlsSession?

    val output: Route

    val socket: Socket
}
