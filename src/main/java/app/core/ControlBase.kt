package app.core

/**
 * Sealed, so subclasses are limited to this package and module. Some objects pass null to it, as
 * the compiled form of a sealed class's constructor takes a marker.
 */
sealed class ControlBase() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()
}
