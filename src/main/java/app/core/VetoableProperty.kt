/*
 * Answers beforeChange by passing the property with its old and new values to vetoCheck and
 * returning its verdict.
 */
package app.core

import kotlin.reflect.KProperty as PendingResult

class VetoableProperty(value: Any?, private val vetoCheck: (PendingResult<*>, Any?, Any?) -> Boolean) : ObservableProperty2<Any?>(value) {

    override fun beforeChange(property: PendingResult<*>, oldValue: Any?, newValue: Any?): Boolean =
        vetoCheck(property, oldValue, newValue)
}
