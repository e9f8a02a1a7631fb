/*
 * Runs detection on camera frames. Each ImageProxy is converted to a Bitmap and to either an
 * MlImage or an InputImage, chosen by useMlImageInput, and passed to the subclass detector.
 * Success and failure listeners run on taskRunner: success clears the overlay, draws the frame
 * bitmap, calls onResult and posts a redraw, while failure clears the overlay and calls onError. A
 * separate completion listener closes the proxy once the task finishes either way. After release,
 * analyze returns at once.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import androidx.annotation.GuardedBy
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MediaMlImageBuilder
import com.google.android.odml.image.MlImage
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer

abstract class BaseImageAnalyzer<T> : ImageAnalyzer {

  private val tag = BaseImageAnalyzer::class.java.simpleName

  @GuardedBy("this")
  private var pendingRequest: ImageSpec? = null

  @GuardedBy("this")
  private var pendingBuffer: ByteBuffer? = null

  @GuardedBy("this")
  private var activeRequest: ImageSpec? = null

  @GuardedBy("this")
  private var activeBuffer: ByteBuffer? = null

  private var isReleased = false
  /**
   * Result callbacks are dispatched through this wrapper around the main-thread executor, and
   * release shuts it down.
   */
  private val taskRunner = CancellableExecutor(TaskExecutors.MAIN_THREAD)

  /**
   * Returning true routes frames through detectMlImage; the default of false uses detectInput.
   */
  protected open fun useMlImageInput(context: Context?) = false

  abstract fun detectInput(image: InputImage): Task<T>

  /**
   * The default fails the task with code 3, so a subclass that enables the MlImage path needs to
   * override this.
   */
  protected open fun detectMlImage(image: MlImage): Task<T> {
    return Tasks.forException(MlKitException(StringTable.eyijj(2605), 3))
  }

  abstract fun onResult(results: T, overlay: GraphicOverlay)

  abstract fun onError(error: Exception)

  @ExperimentalGetImage
  override fun analyze(imageProxy: ImageProxy, overlay: GraphicOverlay) {
    if (isReleased) {
      return
    }
    // The bitmap is made before detection so it can be drawn beneath the results.
    val bitmap = ImageProxyConverter.toBitmap(imageProxy)
    // error() throws IllegalStateException when the proxy holds no image.
    val image: Image = imageProxy.getImage() ?: error(StringTable.eyijj(2603))
    val task: Task<T>
    val listener: OnCompleteListener<T>
    if (useMlImageInput(overlay.getContext())) {
      val mlImage = MediaMlImageBuilder(image).setRotation(imageProxy.getImageInfo().rotationDegrees).build()
      task = processMlImage(mlImage, overlay, bitmap)
      listener = OnCompleteListener { task -> closeProxyAfterMlImage(imageProxy, task) }
    } else {
      val inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().rotationDegrees)
      task = processInputImage(inputImage, overlay, bitmap)
      listener = OnCompleteListener { task -> closeProxyAfterInput(imageProxy, task) }
    }
    // The proxy is closed only after the task completes, because the detector reads the image
    // until then.
    task.addOnCompleteListener(listener)
  }

  override fun release() {
    Logger3.log(tag + StringTable.eyijj(2607))
    taskRunner.shutdown()
    isReleased = true
  }

  private fun processInputImage(image: InputImage, overlay: GraphicOverlay, bitmap: Bitmap?): Task<T> {
    return attachListeners(detectInput(image), overlay, bitmap)
  }

  private fun processMlImage(image: MlImage, overlay: GraphicOverlay, bitmap: Bitmap?): Task<T> {
    return attachListeners(detectMlImage(image), overlay, bitmap)
  }

  private fun attachListeners(task: Task<T>, overlay: GraphicOverlay, bitmap: Bitmap?): Task<T> {
    return task
      .addOnSuccessListener(taskRunner) { result -> onSuccessResult(overlay, bitmap, this, result) }
      .addOnFailureListener(taskRunner) { e -> onFailureResult(overlay, this, e) }
  }

  companion object {
    private fun <T> onSuccessResult(overlay: GraphicOverlay, bitmap: Bitmap?, analyzer: BaseImageAnalyzer<T>, results: T) {
      // The bitmap is added before onResult runs, so it is the first graphic after the clear.
      overlay.clear()
      bitmap?.let { bmp -> overlay.add(BitmapPainter(overlay, bmp)) }
      analyzer.onResult(results, overlay)
      overlay.postInvalidate()
    }

    private fun <T> onFailureResult(overlay: GraphicOverlay, analyzer: BaseImageAnalyzer<T>, error: Exception) {
      overlay.clear()
      overlay.postInvalidate()
      analyzer.onError(error)
    }

    private fun closeProxyAfterInput(fgByteNumNew: ImageProxy, fgColorNumNew: Task<*>) {
      fgByteNumNew.close()
    }

    private fun closeProxyAfterMlImage(theCon: ImageProxy, theLock: Task<*>) {
      theCon.close()
    }
  }
}
