package app.core

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.google.mlkit.vision.barcode.common.Barcode

import kotlin.math.max
import kotlin.math.min

/**
 * Graphic instance for rendering barcode position, size, and value within an associated graphic
 * overlay view.
 */
class BarcodeOverlayDrawable(
    private val barcode: Barcode?,
    private val overlayView: GraphicOverlay,
    private val drawBorder: Boolean,
    private val drawLabel: Boolean,
    private val strokeSize: Int,
    private val callback: OverlayCallback) : CanvasOverlay(overlayView) {

    companion object {
        private const val ORIGIN_X = 0.0f
        private const val ORIGIN_Y = 0.0f

        init {
            StringTable.initClass(BarcodeOverlayDrawable::class.java, 1111)
        }
    }

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4.0f
    }

    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = 54.0f
    }

    private val backgroundPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * The target box has side strokeSize and is centred in the overlay. For example, a 1080x1920
     * view with strokeSize 600 gives left 240, top 660, right 840 and bottom 1260.
     */
    private fun getTargetRect(): RectF {
        val viewHeight = overlayView.measuredHeight.toFloat()
        val viewWidth = overlayView.measuredWidth.toFloat()

        val left = viewWidth / 2f - strokeSize / 2
        val right = viewWidth / 2f + strokeSize / 2
        val top = viewHeight / 2f - strokeSize / 2
        val bottom = viewHeight / 2f + strokeSize / 2
        return RectF(left, top, right, bottom)
    }

    /**
     * All comparisons are strict, so a barcode that touches the target box edge counts as outside.
     * Here rect is the target box and target is the barcode.
     */
    private fun isInside(rect: RectF, target: RectF): Boolean {
        return (rect.left < target.left) && (target.right < rect.right) &&
                (rect.top < target.top) && (rect.bottom > target.bottom)
    }

    /**
     * Draws the barcode block annotations for position, size, and displayed value on the supplied
     * canvas.
     */
    override fun onDraw(canvas: Canvas?) {
        // A null barcode fails here with IllegalStateException before anything is drawn or
        // reported.
        checkNotNull(barcode) { StringTable.lookup(11701).toString() }

        // Draws the bounding box.
        val rect = RectF(barcode.boundingBox)
        // If the image is flipped, the left will be translated to right, and the right to left.
        val x0 = toLocalX(rect.left)
        val x1 = toLocalX(rect.right)
        // Taking min and max keeps left no greater than right, even when the x mapping mirrors the
        // image.
        rect.left = min(x0, x1)
        rect.right = max(x0, x1)
        rect.top = toLocalY(rect.top)
        rect.bottom = toLocalY(rect.bottom)

        val inside = isInside(getTargetRect(), rect)
        // The border is white only when the whole barcode lies strictly inside the target box, and
        // red otherwise.
        strokePaint.color = if (inside) Color.WHITE else Color.RED

        // Draws a label above the barcode indicating the barcode value that was detected.
        if (inside && drawLabel) {
            val textWidth = textPaint.measureText(barcode.displayValue)
            // The white background reaches 62 px above the box, 4 px left of the text and 8 px
            // past its end. The text baseline sits 4 px above the box.
            canvas?.drawRect(
                rect.left - 4.0f,
                rect.top - 62.0f,
                rect.left + textWidth + 8.0f,
                rect.top,
                backgroundPaint)
            canvas?.drawText(barcode.displayValue!!, rect.left, rect.top - 4.0f, textPaint)
        }

        if (drawBorder) {
            canvas?.drawRect(rect, strokePaint)
        }

        // The result is reported on every draw, even when neither border nor label is drawn.
        callback.report(inside)
    }

}
