/*
 * Logs each OkHttp call event through the given Logger, prefixing every message with the
 * milliseconds elapsed since the call started. callStart records the start time that later
 * messages are measured against. Every other override appends its event's details, such as
 * addresses, protocol, response, byte count or exception, to a fixed message text and passes the
 * result to logWithElapsed.
 */
package app.core

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Protocol as AlpnProtocol
import okhttp3.HttpUrl
import okhttp3.Handshake

class LoggingEventListener(private val logger: Logger) : EventListener() {
    /**
     * Set by callStart and shared by every event this listener logs, so each new callStart
     * restarts the clock for the messages that follow.
     */
    private var startNanos: Long = 0

    private fun logWithElapsed(message: String) {
        // Truncates to whole milliseconds: a start at 5,000,000,000 ns and an event at
        // 5,012,900,000 ns give 12.
        val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
        logger.log("[$elapsed" + StringTable.eyijj(16640) + message)
    }

    /**
     * handshake is nullable, and a null value is appended as the text null.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) =
        logWithElapsed(StringTable.eyijj(16719) + handshake)

    override fun callStart(call: Call) {
        // Set before logging, so this first message reports close to 0 ms and later ones count
        // from here.
        startNanos = System.nanoTime()
        logWithElapsed(StringTable.eyijj(16655) + call.request())
    }

    override fun requestBodyStart(call: Call) =
        logWithElapsed(StringTable.eyijj(16694))

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) =
        logWithElapsed(StringTable.eyijj(16687) + proxies)

    override fun dnsStart(call: Call, domainName: String) =
        logWithElapsed(StringTable.eyijj(16683) + domainName)

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) =
        logWithElapsed(StringTable.eyijj(16680) + inetAddressList)

    override fun responseBodyStart(call: Call) =
        logWithElapsed(StringTable.eyijj(16706))

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: AlpnProtocol?) =
        logWithElapsed(StringTable.eyijj(16661) + protocol)

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        logWithElapsed(StringTable.eyijj(16690) + url)
    }

    override fun connectionAcquired(call: Call, connection: Connection) =
        logWithElapsed(StringTable.eyijj(16673) + connection)

    /**
     * Logs the cached response that was served without a network request.
     */
    override fun cacheHit(call: Call, response: Response) {
        logWithElapsed(StringTable.eyijj(16646) + response)
    }

    override fun responseHeadersStart(call: Call) {
        logWithElapsed(StringTable.eyijj(16714))
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        logWithElapsed(StringTable.eyijj(16700))
    }

    override fun cacheMiss(call: Call) {
        logWithElapsed(StringTable.eyijj(16648))
    }

    /**
     * byteCount is the number of request body bytes that OkHttp reports as written.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        logWithElapsed(StringTable.eyijj(16692) + byteCount)
    }

    override fun requestFailed(call: Call, e: IOException) {
        logWithElapsed(StringTable.eyijj(16697) + e)
    }

    override fun canceled(call: Call) {
        logWithElapsed(StringTable.eyijj(16657))
    }

    override fun callEnd(call: Call) {
        logWithElapsed(StringTable.eyijj(16650))
    }

    override fun requestHeadersStart(call: Call) {
        logWithElapsed(StringTable.eyijj(16702))
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        logWithElapsed(StringTable.eyijj(16704) + byteCount)
    }

    override fun responseFailed(call: Call, e: IOException) {
        logWithElapsed(StringTable.eyijj(16709) + e)
    }

    /**
     * Logs the protocol, which may be null, and then the exception after a space.
     */
    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: AlpnProtocol?,
        ioe: IOException,
    ) = logWithElapsed(StringTable.eyijj(16666) +protocol + " $ioe")

    /**
     * Unlike connectionAcquired, this message does not include the connection itself.
     */
    override fun connectionReleased(call: Call, connection: Connection) {
        logWithElapsed(StringTable.eyijj(16676))
    }

    /**
     * Logs the target address and then the proxy after a space.
     */
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) =
        logWithElapsed(StringTable.eyijj(16670) +inetSocketAddress + " $proxy")

    override fun responseHeadersEnd(call: Call, response: Response) {
        logWithElapsed(StringTable.eyijj(16712) + response)
    }

    override fun satisfactionFailure(call: Call, response: Response) =
        logWithElapsed(StringTable.eyijj(16717) + response)

    override fun cacheConditionalHit(call: Call, cachedResponse: Response) =
        logWithElapsed(StringTable.eyijj(16643) + cachedResponse)

    override fun callFailed(call: Call, ioe: IOException) =
        logWithElapsed(StringTable.eyijj(16653) + ioe)

    override fun secureConnectStart(call: Call) {
        logWithElapsed(StringTable.eyijj(16721))
    }
}
