@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.UnknownServiceException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket

/**
 * This class helps make a single socket connection by iteratively attempting to connect with all of
 * the configurations it was initialized with.
 */
class ConnectionSpecSelector(
    private val connectionSpecs: List<ConnectionSpec>,
) {
    /** The index of the next [ConnectionSpec] to try.  */
    private var nextModeIndex = 0

    /** Set once [connectionFailed] has been called; passed on to [ConnectionSpec.apply].  */
    private var isFallback = false

    /** Whether a later [ConnectionSpec] is also compatible with the socket.  */
    private var isFallbackPossible = false

    /** Returns true if any [ConnectionSpec] from [nextModeIndex] on is compatible with [sslSocket]. */
    private fun isFallbackPossible(sslSocket: SSLSocket): Boolean {
        for (i in nextModeIndex until connectionSpecs.size) {
            if (connectionSpecs[i].isCompatible(sslSocket)) {
                return true
            }
        }
        return false
    }

    /** Marks the attempt as failed and returns whether retrying with a fallback spec is worthwhile. */
    fun connectionFailed(sslSocketException: IOException): Boolean {
        // Set before the checks, so the next configureSecureSocket passes true to apply even when
        // no retry follows.
        isFallback = true
        // Retries only on an SSLException with a later compatible spec. Protocol, interrupt,
        // certificate and peer-verification failures are treated as final.
        return isFallbackPossible && sslSocketException !is ProtocolException && sslSocketException !is InterruptedIOException && (
                sslSocketException !is SSLHandshakeException || sslSocketException.cause !is CertificateException) && sslSocketException !is SSLPeerUnverifiedException && sslSocketException is SSLException
    }

    /**
     * Called to configure the socket connection based on the first accepted [ConnectionSpec].
     *
     * @throws UnknownServiceException if no compatible connection spec is available.
     * @return the selected [ConnectionSpec], never null.
     */
    @Throws(IOException::class)
    fun configureSecureSocket(sslSocket: SSLSocket): ConnectionSpec {
        var t = nextModeIndex
        val length: Int = connectionSpecs.size
        var specIndex = -1
        while (t < length) {
            if (connectionSpecs[t].isCompatible(sslSocket)) {
                specIndex = t
                // Moving past the chosen spec makes the next call try a later one, and the index
                // never moves back.
                nextModeIndex = t + 1
                break
            }
            t++
        }
        val specIndexVal = specIndex // Выносим в val для локальности

        if (specIndexVal != -1) {
            val spec = connectionSpecs[specIndexVal]
            // Computed after nextModeIndex moves, so it asks only about specs after the chosen
            // one.
            isFallbackPossible = isFallbackPossible(sslSocket)
            spec.apply(sslSocket, isFallback)
            return spec
        } else {
            // Reached when no spec from nextModeIndex on fits, which includes an empty list.
            throw UnknownServiceException(
                StringTable.lookup(7010) + isFallback + StringTable.lookup(7011) + connectionSpecs + StringTable.lookup(
                    7012
                ) + sslSocket.enabledProtocols!!.contentToString(),
            )
        }
    }

}
