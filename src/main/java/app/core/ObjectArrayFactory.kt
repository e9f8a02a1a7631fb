/*
 * Each call makes a fresh all-null array sized to the session's scanners.
 */
package app.core

class ObjectArrayFactory(private val source: QrScanSession) : () -> Array<Any?>? {
    override fun invoke(): Array<Any?>? = arrayOfNulls(source.scanners.size)
}
