package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View

/**
 * The view over the camera preview that the frame analysis draws into: it keeps the graphics of
 * the last frame and maps frame coordinates to its own (scaled to fill the view, centred, mirrored
 * when the frame is flipped).
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val lock = Any()
    private val graphics = mutableListOf<CanvasOverlay>()
    private val transformationMatrix = Matrix()
    private var imageWidth = 0
    private var imageHeight = 0
    private var scaleFactor = 1.0f
    private var postScaleWidthOffset = 0f
    private var postScaleHeightOffset = 0f
    private var isImageFlipped = false
    private var needUpdateTransformation = true

    init {
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> needUpdateTransformation = true }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: CanvasOverlay) {
        synchronized(lock) { graphics.add(graphic) }
    }

    /** The frame's size as the graphics see it (already turned by its rotation). */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        require(imageWidth > 0 && imageHeight > 0)
        synchronized(lock) {
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            this.isImageFlipped = isFlipped
            needUpdateTransformation = true
        }
        postInvalidate()
    }

    private fun updateTransformationIfNeeded() {
        if (!needUpdateTransformation || imageWidth <= 0 || imageHeight <= 0) return
        val viewAspectRatio = width.toFloat() / height
        val imageAspectRatio = imageWidth.toFloat() / imageHeight
        postScaleWidthOffset = 0f
        postScaleHeightOffset = 0f
        if (viewAspectRatio > imageAspectRatio) {
            // The image needs to be vertically cropped to be displayed in this view.
            scaleFactor = width.toFloat() / imageWidth
            postScaleHeightOffset = (width.toFloat() / imageAspectRatio - height) / 2
        } else {
            // The image needs to be horizontally cropped to be displayed in this view.
            scaleFactor = height.toFloat() / imageHeight
            postScaleWidthOffset = (height.toFloat() * imageAspectRatio - width) / 2
        }
        transformationMatrix.reset()
        transformationMatrix.setScale(scaleFactor, scaleFactor)
        transformationMatrix.postTranslate(-postScaleWidthOffset, -postScaleHeightOffset)
        if (isImageFlipped) {
            transformationMatrix.postScale(-1f, 1f, width / 2f, height / 2f)
        }
        needUpdateTransformation = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransformationIfNeeded()
            for (graphic in graphics) {
                graphic.onDraw(canvas)
            }
        }
    }

    companion object {
        fun getTransformationMatrix(overlay: GraphicOverlay): Matrix = overlay.transformationMatrix

        fun getOffsetX(overlay: GraphicOverlay): Float = overlay.postScaleWidthOffset

        fun getOffsetY(overlay: GraphicOverlay): Float = overlay.postScaleHeightOffset

        fun getScaleFactor(overlay: GraphicOverlay): Float = overlay.scaleFactor

        fun isRtl(overlay: GraphicOverlay): Boolean = overlay.isImageFlipped
    }
}
