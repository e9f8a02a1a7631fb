/*
 * Builds TLS trust managers from the SdkConfig resolved in the given scope. When the fake SSL
 * factory flag is off, it returns an empty array. Otherwise it reads one X.509 certificate from a
 * raw app resource and stores it in an empty in-memory key store. It then returns the trust
 * managers of a default-algorithm factory initialised with that store, so their trust is anchored
 * in that single certificate.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

object TrustManagersProvider : (Scope, ParametersHolder) -> Array<TrustManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder)
    :Array<TrustManager> {
        val config = p1.get(SdkConfig::class, null, null) as SdkConfig
        // With the flag off, the result is an empty array rather than null, and no certificate
        // work is done.
        if (config.isFakeSslFactory.not()) return arrayOf()

        // A resource id of 0 means no certificate resource is set, so require throws
        // IllegalArgumentException before any resource is opened.
        require(apiType.certificate != 0) { efjll.eyijj(14324) }
        val certificateFactory = CertificateFactory.getInstance(efjll.eyijj(14319))
        val certificateInputStream: InputStream = ContextProvider.getAppContext(p1).resources.openRawResource(apiType.certificate)
        // use closes the resource stream even if certificate parsing throws.
        val certificate: X509Certificate = certificateInputStream.use {
            certificateFactory.generateCertificate(it) as X509Certificate
        }

        KeyStore.getInstance(KeyStore.getDefaultType()).apply keyStore@{
            // Loading with a null stream initialises an empty key store, which is required before
            // any entry can be added.
            load(null, null)

            setCertificateEntry(efjll.eyijj(14321), certificate)

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                init(this@keyStore)
            }

            // This returns from invoke itself, leaving both apply blocks.
            return trustManagerFactory.trustManagers
        }
    }
}
