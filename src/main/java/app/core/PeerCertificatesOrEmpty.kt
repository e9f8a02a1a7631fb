/*
 * Calls the wrapped certificate lookup and returns an empty list when the peer is unverified; any
 * other exception still propagates.
 */
package app.core

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class PeerCertificatesOrEmpty(
    private val delegate: () -> List<Certificate>
) : () -> List<Certificate> {
    override fun invoke(): List<Certificate> = try {
        delegate()
    } catch (e: SSLPeerUnverifiedException) {
        emptyList()
    }
}
