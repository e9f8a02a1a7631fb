/*
 * Coroutine context element, keyed by its companion, holding a mutable enabled flag that starts
 * false.
 */
package app.core

import kotlin.jvm.JvmField
import kotlin.coroutines.AbstractCoroutineContextElement

class SettingsState : AbstractCoroutineContextElement(Companion) {
    @JvmField
    var enabled = false

    companion object : EmptyMarker2()
}
