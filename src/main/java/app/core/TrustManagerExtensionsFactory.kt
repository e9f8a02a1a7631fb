/*
 * Wraps an X509TrustManager in a CertificateChainValidator when the platform can build
 * X509TrustManagerExtensions for it, and otherwise returns null.
 */
package app.core

import android.net.http.X509TrustManagerExtensions
import javax.net.ssl.X509TrustManager
import okhttp3.internal.SuppressSignatureCheck

class TrustManagerExtensionsFactory private constructor() {
    @SuppressSignatureCheck
    fun createTrustExtensions(trustManager: X509TrustManager): CertificateChainValidator? {
        var trustExtensions: X509TrustManagerExtensions?

        try {
            // The platform constructor throws IllegalArgumentException for trust manager types it
            // does not support.
            trustExtensions = X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            trustExtensions = null
        }

        // A null result means the trust manager is unsupported, so callers must handle it.
        return if (trustExtensions == null) null else CertificateChainValidator(
            trustManager,
            trustExtensions
        )
    }
}
