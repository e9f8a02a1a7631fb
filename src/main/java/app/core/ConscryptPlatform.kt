/*
 * An OkHttp Platform that makes TLS contexts from its own Conscrypt provider and, on Conscrypt
 * sockets, uses Conscrypt's calls for ALPN and session tickets; for other sockets it falls back to
 * the base Platform. The companion checks once, when it loads, whether the Conscrypt classes load
 * and the version is at least 2.1.0, and isAvailable returns that cached result.
 */
package app.core

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.Platform

internal class ConscryptPlatform private constructor() : Platform() {
  /**
   * The provider object is passed directly to SSLContext.getInstance, so it does not need to be
   * registered with Security.
   */
  private val provider: Provider = Conscrypt.newProvider()

  @Throws(NoSuchAlgorithmException::class)
  public override fun newSslContext(): SSLContext = SSLContext.getInstance(efjll.eyijj(23448), provider)

  override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
      return null
  }

  public override fun defaultTrustManager(): X509TrustManager {
    // Initializing with a null KeyStore makes the factory use the system's default trust store.
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers = trustManagerFactory.trustManagers!!
    // If the factory does not yield exactly one X509TrustManager, this throws
    // IllegalStateException with the array's contents.
    check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
      efjll.eyijj(23454) + trustManagers.contentToString()
    }
    val delegate = trustManagers[0] as X509TrustManager

    return delegate
  }

    override fun selectedProtocol(socket: SSLSocket): String? {
        return if (Conscrypt.isConscrypt(socket)) { Conscrypt.getApplicationProtocol(socket) } else { super.selectedProtocol(socket) }
    }

    override fun newSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val sslContext = newSslContext()
        // Null key managers and a null SecureRandom select the defaults, so no client certificate
        // is offered.
        sslContext.init(null, arrayOf(trustManager), null)
        return sslContext.socketFactory
    }

    override fun configureTlsSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards AlpnProtocol>) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            // The hostname is not used on this branch; only session tickets and the ALPN names are
            // set.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols)
                .toTypedArray())
        } else {
            super.configureTlsSocket(sslSocket, hostname, protocols)
        }
    }

  public companion object {
    /**
     * Evaluated once; class-loading failures become false instead of escaping from companion
     * initialization.
     */
    private val conscryptAvailable: Boolean = try {
      Class.forName(efjll.eyijj(23442), false, javaClass.classLoader)
      Conscrypt.isAvailable() && atLeastVersion(2, 1, 0)
    } catch (e: ClassNotFoundException) {
      false
    } catch (e: NoClassDefFoundError) {
      false
    }

    public fun isAvailable(): Boolean {
      return conscryptAvailable
    }

    /** Whether the installed Conscrypt version is at least [major].[minor].[patch]. */
    public fun atLeastVersion(major: Int, minor: Int, patch: Int): Boolean {
      // A null version returns false. Example: 2.0.5 against 2.1.0 has the same major, then minor
      // 0 versus 1 returns false; 2.1.0 reaches the patch check, 0 >= 0, and returns true; 3.0.0
      // returns true at the major check.
      val version = Conscrypt.version() ?: return false
      if (version.major() != major) return version.major() > major
      if (version.minor() != minor) return version.minor() > minor
      return version.patch() >= patch
    }
  }
}
