/*
 * Indexes CA certificates by subject name so the signer of a certificate can be found. transform
 * takes the candidates whose subject equals the certificate's issuer and returns the first whose
 * public key verifies its signature, or null if none does.
 */
package app.core

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertIssuerIndex(vararg caCerts: X509Certificate) : CertificateTransformer {
    private val issuersBySubject: Map<X500Principal, Set<X509Certificate>>

    init {
        val map = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()
        for (cert in caCerts) {
            map.getOrPut(cert.subjectX500Principal) { mutableSetOf() }.add(cert)
        }
        issuersBySubject = map
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (!(other is CertIssuerIndex)) return false
        return other.issuersBySubject == issuersBySubject
    }

    override fun hashCode(): Int = issuersBySubject.hashCode()

    override fun transform(certificate: X509Certificate): X509Certificate? {
        val issuer = certificate.issuerX500Principal
        // Any exception from verify rules that candidate out; if several verify, the one added
        // first wins.
        return issuersBySubject[issuer]?.find {
            try {
                certificate.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
