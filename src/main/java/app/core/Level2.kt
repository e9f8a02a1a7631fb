/*
 * Three-level enum whose default, returned by getDefault, is MEDIUM.
 */
package app.core

enum class Level2 {
	LOW, MEDIUM, HIGH;

	companion object {
		@JvmStatic
		fun getDefault(): Level2 = DEFAULT_VALUE

		private val DEFAULT_VALUE: Level2 = MEDIUM
	}

}
