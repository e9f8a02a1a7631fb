/*
 * Builds integer progressions from a closed range and step, holding no state.
 */
package app.core

class FrameFactory private constructor() {

    fun newPayload(start: Int, end: Int, step: Int): IntProgression = IntProgression.fromClosedRange(start, end, step)

    companion object {
    }
}
