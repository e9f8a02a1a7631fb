/*
 * Configures TLS on sockets of one SSLSocket class by calling that class's methods through
 * reflection, looked up once when the adapter is built. configureTls turns on session tickets,
 * sets the hostname when one is given, and passes the encoded ALPN protocol list.
 * getSelectedProtocol reads back the negotiated ALPN bytes as UTF-8. Both methods first check
 * matchesSocket and skip sockets of any other class. Reflection access failures are rethrown as
 * AssertionError.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.SocketAdapter

internal open class AndroidSocketAdapter(private val socketClass: Class<in SSLSocket>): SocketAdapter {
    
    /**
     * These lookups run in the constructor, so a missing method makes construction throw
     * NoSuchMethodException. getDeclaredMethod only sees methods declared directly on socketClass,
     * while the other three use getMethod, which also finds inherited public methods.
     */
    private val setUseSessionTickets: Method = socketClass.getDeclaredMethod(StringTable.get(13795), Boolean::class.java)
    private val setHostname: Method = socketClass.getMethod(StringTable.get(13797), String::class.java)
    private val getAlpnSelectedProtocol: Method = socketClass.getMethod(StringTable.get(13798))
    private val setAlpnProtocols: Method = socketClass.getMethod(StringTable.get(13799), ByteArray::class.java)
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        if (!matchesSocket(socket)) return null
        return try {
            // Null bytes mean nothing was negotiated, and the result is then null.
            val alpnResult: ByteArray? = getAlpnSelectedProtocol(socket) as ByteArray?
            alpnResult?.let { String(it, Charsets.UTF_8) }
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        } catch (e: InvocationTargetException) {
            val cause: Throwable? = e.cause
            // Only a NullPointerException with exactly this table message is treated as "no
            // protocol" and returns null; any other cause is rethrown wrapped.
            if (cause !is NullPointerException || cause.message != StringTable.get(13803)) {
                throw AssertionError(e)
            }
            null
        }
    }
    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<AlpnProtocol>
    ) {
        if (!matchesSocket(socket)) return
        try {
            setUseSessionTickets(socket, true)
            if (hostname != null) {
                setHostname(socket, hostname)
            }
            setAlpnProtocols(
                socket, Platform.Companion.encodeAlpnProtocols(protocols)
            )
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        } catch (e: InvocationTargetException) {
            throw AssertionError(e)
        }
    }
    override val isSupported: Boolean
        get() = PlatformSupport.isSupported()
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketClass.isInstance(sslSocket)

    companion object {
        private val factory: SocketAdapterFactory = create(StringTable.get(13793))
        fun factory(): SocketAdapterFactory = factory
    }
}
