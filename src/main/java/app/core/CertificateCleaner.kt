/*
 * Contract for reducing a peer certificate chain for a hostname to a cleaned chain, with failure
 * thrown as SSLPeerUnverifiedException.
 */
package app.core

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

abstract class CertificateCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanCertificateChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
    }
}
