/*
 * Holds a TLS session's version, cipher suite and both sides' certificates. The peer certificates
 * are computed on first read through a lazy holder. Each principal comes from the first
 * certificate of its list when that one is X.509. Equality, hashing and toString all read
 * peerCertificates, so each forces that computation. The companion builds instances through
 * TlsSessionFactory, either from parts or from an SSLSession. The getters keep Java names without
 * a get prefix.
 */
package app.core

import java.io.IOException
import java.security.Principal
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSession

/**
 * The TLS version, the cipher suite and the certificates of both sides of a TLS session.
 */
class TlsSession internal constructor(
        /** The TLS version of this session.  */
        @get:JvmName("tlsVersion") val tlsVersion: TlsVersion,
        /** The cipher suite of this session.  */
        @get:JvmName("cipherSuite") val cipherSuite: CipherSuite,
        /** The certificates that identify this side of the session to the peer.  */
        @get:JvmName("localCertificates") val localCertificates: List<Certificate>,
        peerCertificatesSupplier: () -> List<Certificate>
) {
    /**
     * Wrapped in PeerCertificatesOrEmpty and handed to lazy; every read of
     * peerCertificates goes through this holder.
     */
    private val peerCertificatesHolder: LazyHolder<List<Certificate>> =
        lazy(PeerCertificatesOrEmpty(peerCertificatesSupplier))

    /** The certificates that identify the peer, computed on first use.  */
    @get:JvmName("peerCertificates")
    val peerCertificates: List<Certificate>
        get() = peerCertificatesHolder.value

    /** Returns the subject of the peer's first X.509 certificate, or null if there is none.  */
    @get:JvmName("peerPrincipal")
    val peerPrincipal: Principal?
        get() = peerCertificates.firstOrNull()
                ?.let { it as? X509Certificate }
                ?.let { it.subjectX500Principal }

    /** Returns the subject of the first local X.509 certificate, or null if there is none.  */
    @get:JvmName("localPrincipal")
    val localPrincipal: Principal?
        get() = localCertificates.firstOrNull()
                ?.let { it as? X509Certificate }
                ?.let { it.subjectX500Principal }

    /**
     * Lists compare element by element in order, so the same certificates in another order are
     * unequal. Reading other.peerCertificates runs the other session's supplier if it has not run
     * yet.
     */
    override fun equals(other: Any?): Boolean {
        return other is TlsSession
                && other.tlsVersion == this.tlsVersion
                && other.cipherSuite == this.cipherSuite
                && other.peerCertificates == this.peerCertificates
                && other.localCertificates == this.localCertificates
    }

    override fun hashCode(): Int {
        // Starts at 17 and folds in the same four parts equals uses, each with a multiplier of 31,
        // so equal sessions hash alike; e.g. a tlsVersion hash of 5 gives 31*17+5 = 532.
        var result = 17

        result = 31 * result + tlsVersion.hashCode()
        result = 31 * result + cipherSuite.hashCode()
        result = 31 * result + peerCertificates.hashCode()
        result = 31 * result + localCertificates.hashCode()

        return result
    }

    override fun toString(): String {
        // Certificates are shown by name only, not encoded.
        val peerCertificateList = peerCertificates
                .map { certificateName(it) }
        val localCertificateList = localCertificates
                .map { certificateName(it) }

        // Interleaves four decoded label strings with the values and closes with a brace; the
        // lists print in Kotlin's bracketed form.
        return EncodedStrings.decode(6710) + tlsVersion +
                EncodedStrings.decode(6711) + cipherSuite +
                EncodedStrings.decode(6712) + peerCertificateList +
                EncodedStrings.decode(6713) + localCertificateList + "}"
    }

    private fun certificateName(certificate: Certificate): String {
        // X.509 certificates show their subject distinguished name; any other kind falls back to
        // its type string.
        return if (certificate is X509Certificate) {
            certificate.subjectDN.toString()
        } else {
            certificate.type
        }
    }

    /**
     * ERROR level turns every Kotlin call to these functions into a compile error that points to
     * the property. A JvmName starting with a hyphen is not a valid Java identifier, so Java
     * source cannot call them. The renaming also keeps them from clashing on the JVM with the
     * property getters, which already use the plain names.
     */
    @JvmName("-deprecated_tlsVersion")
    @Deprecated(
            message = "moved to val",
            replaceWith = ReplaceWith(expression = "tlsVersion"),
            level = DeprecationLevel.ERROR)
    fun tlsVersion(): TlsVersion = tlsVersion

    @JvmName("-deprecated_cipherSuite")
    @Deprecated(
            message = "moved to val",
            replaceWith = ReplaceWith(expression = "cipherSuite"),
            level = DeprecationLevel.ERROR)
    fun cipherSuite(): CipherSuite = cipherSuite

    @JvmName("-deprecated_peerCertificates")
    @Deprecated(
            message = "moved to val",
            replaceWith = ReplaceWith(expression = "peerCertificates"),
            level = DeprecationLevel.ERROR)
    fun peerCertificates(): List<Certificate> = peerCertificates

    @JvmName("-deprecated_peerPrincipal")
    @Deprecated(
            message = "moved to val",
            replaceWith = ReplaceWith(expression = "peerPrincipal"),
            level = DeprecationLevel.ERROR)
    fun peerPrincipal(): Principal? = peerPrincipal

    @JvmName("-deprecated_localCertificates")
    @Deprecated(
            message = "moved to val",
            replaceWith = ReplaceWith(expression = "localCertificates"),
            level = DeprecationLevel.ERROR)
    fun localCertificates(): List<Certificate> = localCertificates

    @JvmName("-deprecated_localPrincipal")
    @Deprecated(
            message = "moved to val",
            replaceWith = ReplaceWith(expression = "localPrincipal"),
            level = DeprecationLevel.ERROR)
    fun localPrincipal(): Principal? = localPrincipal

    companion object {
        @JvmField
        val sessionFactory = TlsSessionFactory

        /**
         * Gives Java callers a static TlsSession.fromParts that delegates to
         * sessionFactory.create.
         */
        @JvmStatic
        fun fromParts(
                tlsVersion: TlsVersion, cipherSuite: CipherSuite,
                localCertificates: List<Certificate>, peerCertificates: List<Certificate>
        ): TlsSession = sessionFactory.create(tlsVersion, cipherSuite, peerCertificates, localCertificates)

        @Throws(IOException::class)
        @JvmStatic
        @JvmName("get")
        operator fun get(session: SSLSession): TlsSession {
            return sessionFactory.fromSslSession(session)
        }
    }
}
