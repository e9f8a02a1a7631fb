/*
 * Configures TLS sockets through the standard SSLParameters application-protocol API, writing the
 * offered ALPN protocols and reading back the negotiated one, while ALPN support is probed once
 * when the companion is initialized.
 */
package app.core

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.SuppressSignatureCheck
import okhttp3.internal.platform.Platform

open class Jdk9Platform : Platform() {
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        // Always throws, so no trust manager can be taken from a socket factory here.
        throw UnsupportedOperationException(efjll.eyijj(2501))
    }

    @SuppressSignatureCheck
    override fun configureAlpn(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmSuppressWildcards AlpnProtocol>
    ) {
        val sslParameters = sslSocket.sslParameters
        sslParameters.applicationProtocols =
            (Platform.toProtocolNames(protocols).toTypedArray())
        sslSocket.sslParameters = sslParameters
    }

    @SuppressSignatureCheck
    override fun selectedAlpnProtocol(socket: SSLSocket): String? {
        return try {
            // A null or the listed marker value both mean nothing was negotiated, and a platform
            // lacking the method also yields null.
            socket.applicationProtocol.let { if (it == null || it == efjll.eyijj(2499)) null else it }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        private val supportsAlpn = try {
            // A numeric property of 9 or more decides at once; if the property is absent or not a
            // number, support depends on SSLSocket having the looked-up method.
            System.getProperty(efjll.eyijj(2493))?.toIntOrNull()?.let { it >= 9 } ?: run {
                SSLSocket::class.java.getMethod(efjll.eyijj(2494))
                true
            }
        } catch (e: NoSuchMethodException) {
            false
        }

        @JvmStatic
        fun isAlpnSupported() = supportsAlpn
    }
}
