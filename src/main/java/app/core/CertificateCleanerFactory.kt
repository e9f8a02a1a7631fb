/*
 * Builds a CertificateCleaner either by delegating a trust manager to the current OkHttp Platform
 * or by indexing explicitly given certificates in a CertIssuerIndex.
 */
package app.core

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform

/**
 * The private constructor leaves the companion's factory methods as the only entry points.
 */
class CertificateCleanerFactory private constructor() {

    companion object {
        /**
         * The cleaner comes from whatever Platform.Companion.get() returns.
         */
        fun buildCleaner(trustManager: X509TrustManager): CertificateCleaner {
            return Platform.Companion.get().buildCertificateCleaner(trustManager)
        }

        fun buildCleaner(vararg certificates: X509Certificate): CertificateCleaner {
            return CertificateCleanerImpl(CertIssuerIndex(*certificates))
        }
    }
}
