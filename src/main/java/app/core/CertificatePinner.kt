/*
 * Checks a peer certificate chain against hash pins chosen by hostname. check can clean the chain
 * through the optional cleaner and casts each entry to X509Certificate. It then passes the chain
 * to checkChain, which returns as soon as any certificate's hash equals any matching pin's hash.
 * If nothing matches, it throws SSLPeerUnverifiedException. Instances are immutable, and
 * withCertificateChainCleaner builds a copy only when the cleaner differs.
 */
package app.core

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class CertificatePinner
internal constructor(
  val pins: Set<Pin>,
  val cleaner: CertificateCleaner? = null
) {

  fun withCertificateChainCleaner(certificateChainCleaner: CertificateCleaner) =
    if (cleaner == certificateChainCleaner) {
      this
    } else {
      CertificatePinner(pins = pins, cleaner = certificateChainCleaner)
    }

  // Returns the shared empty list when no pin matches, and allocates a mutable list only on the
  // first match; matches keep the iteration order of pins.
  fun findMatchingPins(hostname: String): List<Pin> {
    var result: List<Pin> = emptyList()

    for (pin in pins) {
      if (pin.matchesHostname(hostname = hostname)) {
        if (result.isEmpty()) {
          result = mutableListOf()
        }
        (result as MutableList).add(pin)
      }
    }

    return result
  }

  @Throws(SSLPeerUnverifiedException::class)
  fun check(hostname: String, peerCertificates: List<Certificate>) = checkChain(hostname = hostname) {
    (cleaner?.cleanCertificateChain(peerCertificates, hostname) ?: peerCertificates).map { it as X509Certificate }
  }

  @Deprecated(
    message = "replaced with {@link #check(String, List)}.",
    replaceWith = ReplaceWith(expression = "check(hostname, peerCertificates.toList())")
  )
  @Throws(SSLPeerUnverifiedException::class)
  fun check(hostname: String, vararg peerCertificates: Certificate) =
    check(hostname, peerCertificates.asList())

  @Throws(SSLPeerUnverifiedException::class)
  internal fun checkChain(hostname: String, peerCertificatesFn: () -> List<X509Certificate>) {
    val pinsMatchingHostname = findMatchingPins(hostname)
    // A hostname with no matching pins passes at once, and the chain function is never called, so
    // no cleaning or casting happens for it.
    if (pinsMatchingHostname.isEmpty()) return

    val peerCertificates = peerCertificatesFn()

    // Each certificate's two hashes are computed at most once, when the first pin needing that
    // algorithm is reached. Because forEach is inline, a match returns from checkChain itself, not
    // just from the lambda. Pins with any other algorithm name raise AssertionError.
    peerCertificates.forEach { peerCertificate ->
      // Lazily compute the hashes for each certificate.
      var sha1: ByteString? = null
      var sha256: ByteString? = null

      pinsMatchingHostname.forEach { pin ->
        when (pin.hashAlgorithm) {
          EncodedStrings.decode(19166) -> {
            if (sha256 == null) sha256 = sha256(peerCertificate as X509Certificate)
            if (pin.hash == sha256) return // For certificates, at least one pin has to match.
          }

          EncodedStrings.decode(19167) -> {
            if (sha1 == null) sha1 = sha1(peerCertificate as X509Certificate)
            if (pin.hash == sha1) return // For certificates, at least one pin has to match.
          }

          else -> throw AssertionError(EncodedStrings.decode(19168) + pin.hashAlgorithm)
        }
      }
    }

    // No certificates matched.
    with(StringBuilder()) {
      // Reached only when no certificate matched any pin. The message lists each certificate's pin
      // string and subject name, then the hostname and each of its pins.
      append(EncodedStrings.decode(19169))
      append(EncodedStrings.decode(19170))
      peerCertificates.forEach { peerCertificate ->
        append(EncodedStrings.decode(19171))
        append(pin(peerCertificate))
        append(EncodedStrings.decode(19172))
        append(peerCertificate.subjectDN.name)
      }
      append(EncodedStrings.decode(19173))
      append(hostname)
      append(EncodedStrings.decode(19174))
      pinsMatchingHostname.forEach { pin ->
        append(EncodedStrings.decode(19171))
        append(pin)
      }
      throw SSLPeerUnverifiedException(toString())
    }
  }

  override fun equals(other: Any?) =
    other is CertificatePinner &&
      other.pins == pins && other.cleaner == cleaner

  // Combines the same two fields that equals compares; a null cleaner contributes 0.
  override fun hashCode(): Int {
    var result = 37
    result = 41 * result + pins.hashCode()
    result = 41 * result + (cleaner?.hashCode() ?: 0)
    return result
  }

  companion object {
    @JvmField
    val DEFAULT = Builder().build()
    @JvmStatic
    fun pin(certificate: Certificate) = pinString(certificate = certificate)

    @JvmStatic
    fun sha256(certificate: X509Certificate) = certificate.sha256

    @JvmStatic
    fun sha1(certificate: X509Certificate) = certificate.sha1
  }
}
