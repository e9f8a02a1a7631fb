/*
 * Plugs the OpenJSSE provider into OkHttp's Platform. SSL contexts and the platform trust manager
 * are built from the provider held by this instance. ALPN protocol names are set on OpenJSSE
 * sockets and read back from them, while other sockets fall back to the base Platform. isSupported
 * is computed once, when the companion is initialized, from whether a class can be loaded.
 */
package app.core

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.Provider

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import org.openjsse.net.ssl.OpenJSSE

/**
 * A [Platform] that uses the OpenJSSE implementation of Java secure sockets.
 */
class OpenJsseSslPlatform internal constructor() : Platform() {
  private val provider: Provider = OpenJSSE()

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<@JvmSuppressWildcards Protocol>
  ) {
    if (sslSocket is org.openjsse.javax.net.ssl.SSLSocket) {
      val sslParameters = sslSocket.getSSLParameters()
      // Protocols are set only when the parameters are OpenJSSE's own type; otherwise the socket
      // is left unchanged.
      if (sslParameters is org.openjsse.javax.net.ssl.SSLParameters) {
        sslParameters.setApplicationProtocols(alpnProtocolNames(protocols).toTypedArray())
        sslSocket.setSSLParameters(sslParameters)
      }
    } else {
      super.configureTlsExtensions(sslSocket, hostname, protocols)
    }
  }

  override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
    throw UnsupportedOperationException(StringTable.decrypt(23126))
  }

  @Throws(NoSuchAlgorithmException::class)
  override fun newSSLContext(): SSLContext {
    return SSLContext.getInstance(StringTable.decrypt(23120), provider)
  }

  override fun platformTrustManager(): X509TrustManager {
    val trustManagerFactory: TrustManagerFactory =
      TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), provider)
    // A null KeyStore makes the factory use its default trust material.
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers: Array<TrustManager> = trustManagerFactory.getTrustManagers()!!
    // Fails with IllegalStateException unless there is exactly one trust manager and it is an
    // X509TrustManager; the message lists the whole array.
    check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
      StringTable.decrypt(23124) + trustManagers.contentToString()
    }
    return trustManagers[0] as X509TrustManager
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return if (socket is org.openjsse.javax.net.ssl.SSLSocket) {
      val protocol = socket.getApplicationProtocol()
      // A null protocol, or one equal to a fixed table string, is reported as no selection.
      if (protocol == null || protocol == StringTable.decrypt(23119)) null else protocol
    } else {
      super.getSelectedProtocol(socket)
    }
  }

  companion object {
    val isSupported = try {
      // Passing false loads the class without running its static initializer; a missing class
      // makes the platform unsupported.
      Class.forName(StringTable.decrypt(23114), false, javaClass.classLoader)
      true
    } catch (cnfe: ClassNotFoundException) {
      false
    }
  }
}
