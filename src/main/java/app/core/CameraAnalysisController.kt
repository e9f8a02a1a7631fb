/*
 * Binds a CameraX preview and an image-analysis use case to the given lifecycle owner once a
 * ProcessCameraProvider arrives from a shared view model, and hands each analysis frame to a
 * FrameProcessor that draws on the overlay. The provider's LiveData calls onProviderReady, which
 * stores the provider and calls rebindAll, which unbinds everything and then binds the preview
 * before the analysis. The controller also observes its own lifecycle: pause unbinds analysis and
 * releases the analyzer, resume rebinds both, and destroy releases the analyzer and removes the
 * observer. bindAnalysis and analyzeFrame share sizePending, so the overlay's source size is set
 * once for each new analysis use case.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.mlkit.common.MlKitException

/** Hookup all CameraX components including preview. Contains image analyzer. */
class CameraAnalysisController(
    private val options: CameraOptions,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val mode: Int,
    private val overlay: GraphicOverlay,
    private val previewView: PreviewView,
    private val showLandmarks: Boolean = true,
    private val useFrontCamera: Boolean = false,
    private val targetResolution: Size = Size(768, 1024)
) : DefaultLifecycleObserver {
    private val tag = this::class.java.simpleName
    /**
     * Resolved on first use in initialize; lifecycleOwner must also be a ViewModelStoreOwner, or
     * the cast throws ClassCastException.
     */
    private val viewModel: CameraProviderViewModel by lazy {
        ViewModelProvider(lifecycleOwner as ViewModelStoreOwner).get(CameraProviderViewModel::class.java)
    }
    /**
     * Assigned in init before initialize builds cameraSelector from it.
     */
    private var lensFacing: Int
    private lateinit var cameraSelector: CameraSelector
    private var processProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var frameAnalyzer: ImageAnalyzer? = null
    private var preview: Preview? = null
    /**
     * Set to true whenever a new ImageAnalysis is built, and cleared after the first frame reports
     * its dimensions to the overlay.
     */
    private var sizePending = false

    init {
        Log2.d(tag + efjll.eyijj(7369))
        // Adding the observer replays events up to the owner's current state, so onResume can run
        // here; rebindAll then does nothing because processProvider is still null and
        // cameraSelector is not yet read.
        lifecycleOwner.lifecycle.addObserver(this)
        lensFacing = CameraSelector.LENS_FACING_BACK
        Log2.d(tag + efjll.eyijj(7370))
        initialize()
    }

    private fun initialize() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Each delivery of a provider rebinds both use cases.
        viewModel.processCameraProvider.observe(lifecycleOwner) { provider: ProcessCameraProvider ->
            onProviderReady(provider)
        }
    }

    private fun rebindAll() {
        // Clearing all bindings first means preview and analysis are rebuilt from scratch, with
        // the preview bound first.
        processProvider?.unbindAll()
        bindPreview()
        bindAnalysis()
    }

    private fun onProviderReady(provider: ProcessCameraProvider) {
        processProvider = provider
        rebindAll()
    }

    private fun bindPreview() {
        processProvider?.let { provider ->
            provider.unbind(preview)
            // A new Preview is built for each bind and given the view's surface before it is
            // bound.
            preview = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }
            processProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun bindAnalysis() {
        processProvider?.let { provider ->
            provider.unbind(imageAnalysis)
            // The previous analyzer is released before a new FrameProcessor replaces it.
            stopAnalyzer()
            frameAnalyzer = FrameProcessor(
                options, showLandmarks, useFrontCamera, mode
            )
            imageAnalysis =
                ImageAnalysis.Builder().setTargetResolution(targetResolution).build().apply {
                    sizePending = true
                    // The main executor runs analyzeFrame on the same thread as the lifecycle
                    // callbacks, so sizePending is only touched there.
                    setAnalyzer(
                        ContextCompat.getMainExecutor(context)
                    ) { imageProxy: ImageProxy -> analyzeFrame(imageProxy) }
                }
            processProvider?.bindToLifecycle(
                lifecycleOwner, cameraSelector, imageAnalysis
            )
        }
    }

    private fun analyzeFrame(imageProxy: ImageProxy) {
        if (sizePending) {
            // When the rotation is 90 or 270, width and height are swapped. For example, a 640x480
            // buffer at rotation 90 gives the overlay 480 wide by 640 high, while at rotation 0 or
            // 180 it stays 640x480.
            overlay.setImageSourceInfo(
                imageProxy.imageInfo.rotationDegrees.let {
                    if (it == 0 || it == 180) imageProxy.width else imageProxy.height
                },
                imageProxy.imageInfo.rotationDegrees.let {
                    if (it == 0 || it == 180) imageProxy.height else imageProxy.width
                },
                false
            )
            sizePending = false
        }
        // Only MlKitException is caught and logged, and the frame is skipped; any other exception
        // propagates.
        try {
            frameAnalyzer?.analyze(imageProxy, overlay)
        } catch (e: MlKitException) {
            Log2.e(tag + efjll.eyijj(7374) + e.localizedMessage)
        }
    }

    /**
     * Releases the current analyzer but keeps the reference; bindAnalysis later swaps in a new
     * instance.
     */
    fun stopAnalyzer() {
        frameAnalyzer?.release()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log2.d(tag + efjll.eyijj(7379))
        stopAnalyzer()
        // Removing the observer keeps the lifecycle from holding onto this controller.
        lifecycleOwner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        Log2.d(tag + efjll.eyijj(7381))
        // Pausing unbinds analysis and releases the analyzer; onResume rebinds and builds a new one.
        processProvider?.unbind(imageAnalysis)
        // The preview use case stays bound while paused.
        stopAnalyzer()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        Log2.d(tag + efjll.eyijj(7383))
        // This does nothing until the provider has arrived.
        rebindAll()
        super.onResume(owner)
    }
}
