/*
 * Holds the list of string values in scannedQRCodeValues, on top of AbstractEmptyBase.
 */
package app.core

class ScannedQrResult(
    val scannedQRCodeValues: List<String>,
) : AbstractEmptyBase()
