/*
 * Calls NativeLoader.gtkdn, then maps MappedKind ordinals so FIRST, SECOND and THIRD give 1, 2 and
 * 3, with any other kind left 0.
 */
package app.core

import app.core.NativeLoader

internal object EnumMappings {

	@JvmField
	val `$EnumSwitchMapping$0`: IntArray

	init {
		NativeLoader.gtkdn()
		val mapping = IntArray(MappedKind.values().size)
		mapping[MappedKind.FIRST.ordinal] = 1
		mapping[MappedKind.SECOND.ordinal] = 2
		mapping[MappedKind.THIRD.ordinal] = 3
		`$EnumSwitchMapping$0` = mapping
	}
}
