/*
 * OkHttp platform that takes its TLS from a Bouncy Castle JSSE provider instance held by each
 * platform object. SSL contexts come from that provider instance, and the default trust manager
 * comes from a factory looked up by table-string names. ALPN is set and read through BCSSLSocket
 * parameters, and other socket types fall back to the base Platform. The companion's isAvailable
 * checks once, when the companion initializes, whether a class named by a table string can be
 * loaded.
 */
package app.core

import java.security.KeyStore
import java.security.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import okhttp3.internal.platform.Platform

class BcPlatform private constructor() : Platform() {
    private val provider: Provider

    init {
        this.provider = BouncyCastleJsseProvider()
    }

    override fun createSslContext(): SSLContext {
        return SSLContext.getInstance(
            StringTable.get(10294),
            provider
        )
    }

    override fun extractTrustManager(factory: SSLSocketFactory): X509TrustManager? {
        throw UnsupportedOperationException(StringTable.get(10302))
    }

    override fun defaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(
            StringTable.get(10296),
            StringTable.get(10297)
        )
        trustManagerFactory.init(null as KeyStore?)

        val trustManagers = trustManagerFactory.trustManagers!!
        // Fails with IllegalStateException, listing the managers, unless exactly one
        // X509TrustManager was produced.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            StringTable.get(10300) + trustManagers.contentToString()
        }

        return trustManagers[0] as X509TrustManager
    }

    override fun applyAlpnProtocols(socket: SSLSocket, name: String?, transports: List<AlpnProtocol>) {
        if (socket is BCSSLSocket) {
            val params = socket.parameters
            // The parameters are read, changed and assigned back so that the new protocol list
            // reaches the socket.
            params.applicationProtocols = Platform
                .toProtocolNames(transports).toTypedArray<String>()
            socket.parameters = params
        } else {
            super.applyAlpnProtocols(socket, name, transports)
        }
    }

    override fun selectedAlpnProtocol(socket: SSLSocket): String? {
        return if (socket is BCSSLSocket) {
            // Null is returned both when nothing was negotiated and when the value equals a table
            // string.
            socket.applicationProtocol.takeUnless {
                it == null || it == StringTable.get(10293)
            }
        } else {
            super.selectedAlpnProtocol(socket)
        }
    }

    companion object {

        val isAvailable: Boolean

        init {
            val possibleClassName = StringTable.get(10288)
            isAvailable = try {
                // Passing false loads the class without running its static initializers.
                Class.forName(possibleClassName, false, javaClass.classLoader)
                true
            } catch (ignore: ClassNotFoundException) {
                false
            }
        }
    }
}
