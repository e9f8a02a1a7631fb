package app.core

import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException

/**
 * Analyzer for camera frames.
 *
 */
interface ImageAnalyzer {

    /**
     * Analyzes a single camera frame.
     *
     */

    @Throws(MlKitException::class)
    fun analyze(proxy: ImageProxy, graphicOverlay: app.core.GraphicOverlay)

    /**
     * Releases the analyzer.
     *
     */

    fun release()
}
