package app.core

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * The camera controller's frame analyzer: reads the QR codes in each frame, draws each one's box,
 * and tells [options] whether a code lies inside the scan target (the square of side [mode] px in
 * the overlay's centre) and the value of each code inside it.
 */
class FrameProcessor(
    private val options: CameraOptions,
    private val showLandmarks: Boolean,
    private val useFrontCamera: Boolean,
    private val mode: Int
) : BaseImageAnalyzer<List<Barcode>>() {

    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    override fun detectInput(image: InputImage): Task<List<Barcode>> = scanner.process(image)

    override fun onResult(results: List<Barcode>, overlay: GraphicOverlay) {
        for (barcode in results) {
            overlay.add(
                BarcodeOverlayDrawable(barcode, overlay, true, showLandmarks, mode, OverlayCallback { inside ->
                    options.onScanAreaFocusChanged(inside)
                    if (inside) barcode.rawValue?.let { options.onCodeDetected(it) }
                })
            )
        }
    }

    override fun onError(error: Exception) {
        Logger3.log(error.toString())
    }

    override fun release() {
        super.release()
        scanner.close()
    }
}
