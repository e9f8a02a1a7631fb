/*
 * Hands out a ConscryptSocketAdapter only when the Conscrypt platform is available and Conscrypt
 * recognises the socket.
 */
package app.core

import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.SocketAdapter

internal class ConscryptSocketAdapterFactory : SocketAdapterFactory {
    override fun newSocketAdapter(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()

    override fun isSupported(socket: SSLSocket): Boolean {
        return ConscryptPlatform.isAvailable() && Conscrypt.isConscrypt(socket)
    }
}
