/*
 * Callback contract for a QR scan: a scanned code or cancellation.
 */
package app.core

interface QrScanListener {

    fun onCodeScanned(code: String)

    fun onScanCancelled()
}
