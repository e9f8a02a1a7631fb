/*
 * When invoked, returns the connection's handshake peer certificates cast to X509Certificate. It
 * throws if there is no handshake or if a certificate is of another type.
 */
package app.core

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

internal class PeerCertificates(
  private val connection: RealConnection
) : Function0<List<X509Certificate>> {
  override fun invoke(): List<X509Certificate> {
    val handshake = connection.handshake()!!
    return handshake.peerCertificates.map {
      it as X509Certificate
    }
  }
}
