package app.core

import java.security.cert.X509Certificate

/**
 * Transform for certificates.
 */
fun interface CertificateTransformer {
    /**
     * Transform for the given [certificate].
     *
     * @return the transformed certificate, or null
     */
    fun transform(certificate: X509Certificate): X509Certificate?
}
