package app.core

/**
 * Whether the country screen's presenter skips session init; a build setting, fixed like the
 * flags of LocaleSettings. In this build session init runs.
 */
object SessionInitPolicy {
    fun isDisabled(): Boolean = false
}
