package app.core

/**
 * What the camera's frame analysis reports to the screen that started it (the QR scan screen):
 * the scan area's focus and each code read. CameraAnalysisController and its FrameProcessor take it
 * as their options.
 */
interface CodeScannerCallback {
    fun onScanAreaFocusChanged(hasFocus: Boolean)
    fun onCodeDetected(code: String)
}

typealias CameraOptions = CodeScannerCallback
