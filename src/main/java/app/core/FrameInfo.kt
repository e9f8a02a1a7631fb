/*
 * Immutable holder for a frame's width, height and rotation values.
 */
package app.core

class FrameInfo(val width: Int, val height: Int, val rotation: Int)
