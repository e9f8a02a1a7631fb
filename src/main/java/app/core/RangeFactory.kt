/*
 * Builds a CharProgression from start, end and step; the constructor is private.
 */
package app.core

class RangeFactory private constructor() {
	fun newRange(start: Char, end: Char, step: Int): CharProgression {
		return CharProgression(start, end, step)
	}
}
