package app.core

import java.security.cert.Certificate

/**
 * A basic function object that simply returns certificates passed to the constructor.
 */
class CertificateListProvider internal constructor(@JvmField internal val certificates: List<Certificate>) : () -> List<Certificate> {
    /**
     * Returns the constructor's list on every call; no copy is made.
     */
    override fun invoke(): List<Certificate> = certificates
}
