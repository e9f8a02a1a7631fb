package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

/**
 * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
 * this and implement the [onDraw] method to define the graphics element.
 */
abstract class CanvasOverlay(private val overlay: GraphicOverlay) {
    abstract fun onDraw(canvas: Canvas?)

    /** Returns the overlay's transformation matrix. */
    val transform: Matrix get() = GraphicOverlay.getTransformationMatrix(overlay)

    /**
     * Adjusts the x coordinate from the image's coordinate system to the view coordinate system.
     */
    fun toLocalX(imageX: Float): Float {
        // Scales first, then subtracts the offset. With scale 2 and offset 10, image x 30 becomes
        // 50.
        var x = scaleValue(imageX) - GraphicOverlay.getOffsetX(overlay)
        // Mirrors for right-to-left layouts. With width 400, a value of 50 becomes 350.
        if (GraphicOverlay.isRtl(overlay)) {
            x = overlay.width - x
        }
        return x
    }

    /**
     * Adjusts the y coordinate from the image's coordinate system to the view coordinate system.
     */
    fun toLocalY(imageY: Float): Float {
        return scaleValue(imageY) - GraphicOverlay.getOffsetY(overlay)
    }

    /**
     * Returns the application context of the app this graphics element is running in.
     *
     */
    val appContext: Context
        get() = overlay.context.applicationContext

    fun invalidate() {
        // postInvalidate may be called off the UI thread; the redraw happens on a later frame.
        overlay.postInvalidate()
    }

    protected fun drawRect(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint?
    ) {
        // Throws NullPointerException when paint is null.
        canvas.drawRect(left, top, right, bottom, paint!!)
    }

    protected fun drawText(
        canvas: Canvas,
        text: String?,
        x: Float,
        y: Float,
        paint: Paint?
    ) {
        // Both text and paint must be non-null, or this throws NullPointerException.
        canvas.drawText(text!!, x, y, paint!!)
    }

    fun scaleValue(value: Float): Float {
        return GraphicOverlay.getScaleFactor(overlay) * value
    }

    fun isRtl(): Boolean {
        return GraphicOverlay.isRtl(overlay)
    }
}
