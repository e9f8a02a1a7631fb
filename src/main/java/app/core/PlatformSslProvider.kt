/*
 * OkHttp Platform for Android that hands TLS work to a list of socket adapters. At construction it
 * gathers the default adapter, if create returns one, plus three lazily created adapters, and
 * keeps only those reporting support. Socket configuration, trust-manager lookup and
 * negotiated-protocol queries each go to the first adapter that matches the socket or factory.
 * With no match, configuration is skipped and null is returned. Cleartext policy comes from
 * Android's NetworkSecurityPolicy.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.internal.SuppressSignatureCheck
import okhttp3.internal.platform.Platform

@SuppressSignatureCheck
class PlatformSslProvider : Platform() {

    companion object {

        /**
         * Computed once when the companion loads, and true only when running on Android and at API
         * level 29 or higher.
         */
        private val supportsAlpn: Boolean =
            Platform.isAndroid && Build.VERSION.SDK_INT >= 29

        /** True on Android API level 29 and newer. */
        fun isSupported(): Boolean = supportsAlpn
    }

    private val providers: List<TlsSocketAdapter>

    init {
        val builder = listOfNotNull<TlsSocketAdapter>(
            DefaultTlsSocketAdapter.create(),
            LazySocketAdapter(AndroidTlsSocketAdapter.factory),
            LazySocketAdapter(ConscryptTlsSocketAdapter.factory),
            LazySocketAdapter(AlternativeTlsSocketAdapter.factory)
        )

        // The filter keeps list order, so when several adapters match, the earlier one wins.
        providers = builder.filter { it.isSupported() }
    }

    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<AlpnProtocol>
    ) {
        providers.firstOrNull { socketAdapter -> socketAdapter.matchesSocket(sslSocket) }
            ?.configureTls(sslSocket, hostname, protocols)
    }

    override fun findTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return providers.firstOrNull { socketAdapter ->
            socketAdapter.matchesSocketFactory(sslSocketFactory)
        }?.trustManager(sslSocketFactory)
    }

    @SuppressLint("NewApi")
    override fun isCleartextPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun negotiatedProtocol(sslSocket: SSLSocket): String? {
        return providers.firstOrNull { adapter ->
            adapter.matchesSocket(sslSocket)
        }?.getSelectedProtocol(sslSocket)
    }

    /**
     * Falls back to the base platform's cleaner when the Android cleaner cannot be created and
     * null is returned.
     */
    override fun buildCertificateCleaner(trustManager: X509TrustManager): CertificateCleaner {
        return AndroidCertificateCleaner.create(trustManager)
            ?: super.buildCertificateCleaner(trustManager)
    }
}
