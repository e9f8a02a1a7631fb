/*
 * Draws the held bitmap through transform with no paint; a null overlay or canvas throws.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas

class BitmapPainter(overlay: GraphicOverlay?, private val bitmap: Bitmap) : CanvasOverlay(overlay!!) {
    override fun onDraw(canvas: Canvas?) {
        canvas!!.drawBitmap(bitmap, transform, null)
    }
}
