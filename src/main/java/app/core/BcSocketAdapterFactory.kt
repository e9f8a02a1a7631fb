/*
 * Picks the Bouncy Castle adapter only for BCSSLSocket instances, and only while BcPlatform
 * reports its class as loadable; createAdapter returns a new adapter without inspecting the
 * socket.
 */
package app.core

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.android.SocketAdapter

class BcSocketAdapterFactory internal constructor() : SocketAdapterFactory {

    override fun supports(sslSocket: SSLSocket): Boolean {
        val matches = BcPlatform.isAvailable &&
                (sslSocket is BCSSLSocket)
        return matches
    }

    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
        return BcSocketAdapter()
    }
}
