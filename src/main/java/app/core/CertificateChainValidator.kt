/*
 * Validates a server certificate chain with the platform's X509TrustManagerExtensions, which
 * checks it against the wrapped trust manager for the given hostname and returns the verified
 * chain. Equality and hashing use the identity of the trust manager, so two validators that wrap
 * the same instance are equal.
 */
package app.core

import android.net.http.X509TrustManagerExtensions

import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

import okhttp3.internal.SuppressSignatureCheck

class CertificateChainValidator(
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateCleaner() {

    public override fun equals(other: Any?): Boolean =
        other is CertificateChainValidator && other.trustManager === this.trustManager

    public override fun hashCode(): Int = System.identityHashCode(trustManager)

    @SuppressSignatureCheck
    @Throws(SSLPeerUnverifiedException::class)
    override fun cleanCertificateChain(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            trustManagerExtensions.checkServerTrusted(
                certificates,
                StringTable.lookup(6177),
                hostname
            )
        } catch (e: CertificateException) {
            // A trust failure is rethrown as SSLPeerUnverifiedException, the exception type this
            // method declares, and the original is kept as the cause.
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }

    companion object {

    }
}
