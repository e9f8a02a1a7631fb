/*
 * Base listener in which every callback is an empty open method, so subclasses override only the
 * events they need. The hooks cover call start and end, DNS, proxy selection, connect and TLS
 * handshake, connection acquire and release, and request and response headers and bodies. The
 * failure callbacks carry the IOException. NO_OP is a shared instance for callers that want no
 * events.
 */
package app.core

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.Handshake

abstract class EventListener {
    
    open fun callStart(call: Call, session: TlsSession?) {}
    open fun callStart2(call: Call) {}
    open fun callEnd(call: Call) {}
    open fun callEnd2(call: Call) {}
    open fun callFailed(call: Call, ioe: IOException) {}
    /**
     * protocol is nullable, so overrides must handle a connect failure that has no ALPN protocol.
     */
    open fun connectFailed(call: Call, address: InetSocketAddress, proxy: Proxy, protocol: AlpnProtocol?, ioe: IOException) {}
    open fun connectStart(call: Call, address: InetSocketAddress, proxy: Proxy, protocol: AlpnProtocol?) {}
    open fun connectEnd(call: Call, address: InetSocketAddress, proxy: Proxy) {}
    open fun connectionAcquired(call: Call, connection: Response) {}
    open fun connectionAcquired2(call: Call, connection: Response) {}
    open fun connectionReleased(call: Call, connection: Response) {}
    open fun connectionReleased2(call: Call, connection: Response) {}
    open fun dnsStart(call: Call, domain: String) {}
    open fun dnsEnd(call: Call, domain: String, inetAddressList: List<InetAddress>) {}

    companion object {
        @JvmField
        val NO_OP: EventListener = NoOpFlowHandle()
    }
    open fun requestHeadersStart(call: Call) {}
    open fun requestHeadersEnd(call: Call, request: Request) {}
    open fun requestBodyStart(call: Call) {}
    open fun requestBodyEnd(call: Call, byteCount: Long) {}
    open fun requestFailed(call: Call, ioe: IOException) {}
    open fun responseHeadersStart(call: Call) {}
    open fun responseHeadersEnd(call: Call) {}
    open fun responseBodyStart(call: Call) {}
    open fun responseBodyEnd(call: Call, byteCount: Long) {}
    open fun responseFailed(call: Call, ioe: IOException) {}
    open fun proxySelectStart(call: Call, url: HttpUrl) {}
    open fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {}
    open fun secureConnectStart(call: Call) {}
    open fun secureConnectEnd(call: Call, handshake: Handshake) {}
    open fun secureConnectEnd2(call: Call, handshake: Handshake) {}
}
