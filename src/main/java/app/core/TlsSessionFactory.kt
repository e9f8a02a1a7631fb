/*
 * Builds TlsSession values either from given parts or from a live SSLSession, converting the
 * protocol and cipher suite names and turning certificate arrays into immutable lists. The peer
 * certificates are handed over wrapped in a CertificateListProvider.
 */
package app.core

import java.io.IOException
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

object TlsSessionFactory {

    @JvmStatic
    fun create(
        tlsVersion: TlsVersion,
        cipherSuite: CipherSuite,
        peerCertificates: List<Certificate>,
        localCertificates: List<Certificate>
    ): TlsSession {
        val certListProvider = Assertions.immutableCopy(peerCertificates)
        return TlsSession(
            tlsVersion,
            cipherSuite,
            Assertions.immutableCopy(localCertificates),
            CertificateListProvider(certListProvider)
        )
    }

    @Deprecated(
        message = "moved to extension function",
        replaceWith = ReplaceWith("sslSession.handshake()"),
        level = DeprecationLevel.ERROR
    )
    /**
     * DeprecationLevel.ERROR stops Kotlin code from compiling against this; it only forwards to
     * fromSslSession under the JVM name -deprecated_get.
     */
    @JvmName("-deprecated_get")
    @Throws(IOException::class)
    fun fromSslSessionDeprecated(sslSession: SSLSession): TlsSession {
        return fromSslSession(sslSession)
    }

    @JvmStatic
    @JvmName("get")
    @Throws(IOException::class)
    fun fromSslSession(sslSession: SSLSession): TlsSession {
        // A null cipher suite or protocol fails with IllegalStateException through error, while
        // two cipher suite names and one protocol name taken from the string pool are rejected
        // with IOException before conversion.
        val cipherSuiteString =
            sslSession.cipherSuite ?: error(StringPool.lookup(15417))
        if (cipherSuiteString == StringPool.lookup(15411)
            || cipherSuiteString == StringPool.lookup(15412)
        ) {
            throw IOException(StringPool.lookup(15416) + cipherSuiteString)
        }
        val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

        val protocol = sslSession.protocol
            ?: error(StringPool.lookup(15415))
        if (StringPool.lookup(15413) == protocol) {
            throw IOException(StringPool.lookup(15414))
        }
        val tlsVersion = TlsVersion.forJavaName(protocol)

        // An unverified peer yields an empty peer list rather than an exception, so sessions
        // without peer authentication still produce a TlsSession.
        val peerCertificates: List<Certificate> = try {
            toImmutableList(sslSession.peerCertificates)
        } catch (ignored: SSLPeerUnverifiedException) {
            emptyList()
        }

        return TlsSession(
            tlsVersion,
            cipherSuite,
            toImmutableList(sslSession.localCertificates),
            CertificateListProvider(peerCertificates)
        )
    }

    /**
     * A null array from the session becomes an empty list.
     */
    private fun toImmutableList(certificates: Array<out Certificate>?): List<Certificate> {
        return if (certificates != null) Assertions.asImmutableList(*certificates) else
            emptyList()
    }
}
