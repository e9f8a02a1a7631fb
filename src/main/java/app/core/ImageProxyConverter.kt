package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image.Plane
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object ImageProxyConverter {
    val TAG = ImageProxyConverter::class.java.canonicalName

    /**
     * Extracts a specific plane from an image and converts it into the output array with the
     * appropriate padding based on the destination pixel stride.
     */
    private fun copyPlane(plane: Plane, width: Int, height: Int, output: ByteArray, offset: Int, pixelStride: Int) {
        val buffer = plane.buffer
        buffer.rewind()

        // Compute the size of the current plane.
        // We assume that it has the aspect ratio as the original image.
        val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        // An empty buffer gives zero rows; returning here also avoids dividing by zero below.
        if (numRow == 0) {
            return
        }
        // Subsampling factor from row counts: 480 image rows over a 240-row chroma plane gives 2,
        // so numCol is 640 / 2 = 320.
        val scaleFactor = height / numRow
        val numCol = width / scaleFactor

        // Extract the data in the output buffer.
        var outputPos = offset
        var rowStart = 0
        for (row in 0 until numRow) {
            var inputPos = rowStart
            for (col in 0 until numCol) {
                // Reads step by the plane's own pixel stride, writes by the destination stride, so
                // bytes can be interleaved.
                output[outputPos] = buffer[inputPos]
                outputPos += pixelStride
                inputPos += plane.pixelStride
            }
            // Stepping by rowStride skips any padding at the end of each source row.
            rowStart += plane.rowStride
        }
    }

    /**
     * Checks whether the V plane, shifted by one byte, matches the U plane, i.e. the chroma data
     * is interleaved as in NV21 and can be copied in bulk.
     */
    private fun hasInterleavedChroma(planes: Array<Plane>, width: Int, height: Int): Boolean {
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer
        // The original position and limit are saved because both buffers are adjusted below and
        // must be restored.
        val originalVPos = vBuffer.position()
        val originalULimit = uBuffer.limit()
        vBuffer.position(originalVPos + 1)
        uBuffer.limit(originalULimit - 1)
        // With V shifted one byte forward and U trimmed by one, interleaved planes compare equal;
        // for 640x480 the expected remainder is 153600 - 2 = 153598 bytes.
        val areNV12OrNV21 = vBuffer.remaining() == width * height * 2 / 4 - 2 && vBuffer.compareTo(uBuffer) == 0
        vBuffer.position(originalVPos)
        uBuffer.limit(originalULimit)
        return areNV12OrNV21
    }

    /**
     * Converts the planes of an image in YUV_420_888 format to NV21 format.
     *
     * @param planes The Y, U and V planes of the image.
     * @param width The image width.
     * @param height The image height.
     * @return A [java.nio.ByteBuffer] containing the NV21 formatted image data.
     */
    private fun toNv21Buffer(planes: Array<Plane>, width: Int, height: Int): ByteBuffer {
        val frameSize = width * height
        // One V and one U byte per 2x2 block after the Y plane: 640x480 gives 307200 + 153600 =
        // 460800 bytes.
        val nv21 = ByteArray(frameSize / 4 * 2 + frameSize)
        val hasInterleavedData = hasInterleavedChroma(planes, width, height)
        if (hasInterleavedData) {
            val yPlane = planes[0]
            val uvPlaneU = planes[1]
            val uvPlaneV = planes[2]

            // Copy the Y plane.
            yPlane.buffer[nv21, 0, frameSize]

            // Copy the first V value, then the rest of the interleaved chroma data from the U buffer.
            uvPlaneV.buffer[nv21, frameSize, 1]
            // Copies frameSize / 2 - 1 bytes; with the leading V byte this fills all frameSize / 2
            // chroma bytes.
            uvPlaneU.buffer[nv21, frameSize + 1, frameSize * 2 / 4 - 1]
        } else {
            copyPlane(planes[0], width, height, nv21, 0, 1)
            // NV21 stores V first, so U goes to odd offsets after the Y plane and V to even ones.
            copyPlane(planes[1], width, height, nv21, frameSize + 1, 2)
            copyPlane(planes[2], width, height, nv21, frameSize, 2)
        }
        return ByteBuffer.wrap(nv21)
    }

    /**
     * Converts NV21 format byte buffer to bitmap.
     *
     * @param data NV21 format data
     * @param frameInfo Metadata for captured frame
     * @return Bitmap instance
     */
    private fun nv21ToBitmap(data: ByteBuffer, frameInfo: ImageSpec): Bitmap? {
        val nv21: ByteArray
        // Rewinding copies the whole buffer up to its limit whatever its current position.
        data.rewind()
        nv21 = ByteArray(data.limit())
        data[nv21]
        try {
            val yuvImage = YuvImage(nv21, ImageFormat.NV21, frameInfo.width, frameInfo.height, null)
            val out = ByteArrayOutputStream()
            // JPEG quality is 80 on the 0 to 100 scale.
            yuvImage.compressToJpeg(Rect(0, 0, frameInfo.width, frameInfo.height), 80, out)
            val imageBytes = out.toByteArray()
            var bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            out.close()
            bitmap = rotateBitmap(bitmap, frameInfo.rotation)
            return bitmap
        } catch (ex: java.lang.Exception) {
            // Any failure in encoding, decoding or rotating is logged and turns into a null
            // result.
            Logger3.error("$TAG${efjll.eyijj(2700)}$ex")
        }
        return null
    }

    /**
     * Convert image proxy to bitmap
     * @param proxy The camera frame
     * @return The bitmap image
     */
    @androidx.camera.core.ExperimentalGetImage
    fun toBitmap(proxy: androidx.camera.core.ImageProxy): Bitmap? {
        val frameInfo = FrameInfoBuilder()
                .setWidth(proxy.width)
                .setHeight(proxy.height)
                .setRotation(proxy.imageInfo.rotationDegrees)
                .build()
        val image = proxy.image
        // Throws if the proxy has no backing image.
        return nv21ToBitmap(toNv21Buffer(image!!.planes, proxy.width, proxy.height), frameInfo)
    }

    /**
     * Rotates a bitmap by the given number of degrees.
     */
    private fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        val matrix = Matrix()

        // Rotate the image back to straight.
        matrix.postRotate(rotationDegrees.toFloat())

        matrix.postScale(1f, 1f)
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // Recycle the old bitmap if it has changed.
        if (rotatedBitmap != bitmap) {
            bitmap.recycle()
        }
        return rotatedBitmap
    }
}
