/*
 * Cleans the session's peer certificate chain for the trust source's host; throws
 * NullPointerException if the pinner has no cleaner.
 */
package app.core

import java.security.cert.Certificate

class PeerCertificatesLoader(
    private val sessionProvider: CertificatePinner,
    private val hostname: TlsSession,
    private val trustSource: TrustSource
) : () -> List<Certificate> {
    override fun invoke() =
        sessionProvider.cleaner()!!
            .cleanCertificateChain(hostname.peerCertificateList, trustSource.address.host)
}
