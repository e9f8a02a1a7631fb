/*
 * Builds an SSLSocketFactory from an SSLContext for the protocol named by the encoded string. The
 * context is initialized with the TrustManager array resolved from the given Scope, and with null
 * key managers and a null SecureRandom.
 */
package app.core

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

internal object SslSocketFactoryCreator : BinaryFunction<Scope, ParametersHolder, SSLSocketFactory> {
  override fun invoke(
    factory: Scope,
    parameters: ParametersHolder,
  ): SSLSocketFactory {
    val sslContext = SSLContext.getInstance(efjll.eyijj(14334))
    sslContext.init(null, factory.get<Array<TrustManager>>(), null)
    val socketFactory: SSLSocketFactory = sslContext.socketFactory
    return socketFactory
  }
}
