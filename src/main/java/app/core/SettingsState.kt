package app.core

import kotlin.jvm.JvmField

/**
 * Keyed by the companion object, so every instance shares one key; enabled starts false.
 */
class SettingsState : KeyedElement(Companion) {
    @JvmField
    var enabled = false

    companion object : EmptyMarker2()
}
