/*
 * Carries a QR code index, fixed at construction, as the read-only index.
 */
package app.core

class QrCodeIndex(currentQRCodeIndex: Int) : AbstractEmptyBase() {
    val index = currentQRCodeIndex
}
