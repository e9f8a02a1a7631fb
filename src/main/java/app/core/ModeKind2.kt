/*
 * Enum with four constants, FIRST through FOURTH, at ordinals 0 to 3.
 */
package app.core

enum class ModeKind2 {
	FIRST, SECOND, THIRD, FOURTH
}
