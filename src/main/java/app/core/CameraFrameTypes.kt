package app.core

/** The size and rotation of a camera frame, as the frame converter reads them. */
class ImageSpec(val width: Int, val height: Int, val rotation: Int)

/** Builds an [ImageSpec] from a frame's width, height and rotation in degrees. */
class FrameInfoBuilder {
    private var width = 0
    private var height = 0
    private var rotation = 0

    fun setWidth(width: Int): FrameInfoBuilder = apply { this.width = width }

    fun setHeight(height: Int): FrameInfoBuilder = apply { this.height = height }

    fun setRotation(rotation: Int): FrameInfoBuilder = apply { this.rotation = rotation }

    fun build(): ImageSpec = ImageSpec(width, height, rotation)
}
