package app.core

import kotlin.reflect.KProperty

/**
 * Implements the core functionality of a property delegate for a read-write property that calls
 * callback functions in [afterChange] after the property value has been changed.
 * The logic of intercepting property changes can optionally be implemented by overriding the [beforeChange] function,
 * which is invoked before the assignment of a new property value.
 *
 * @param initialValue the initial value of the property.
 */
abstract class ObservableProperty2<V>(initialValue: V) : ReadWriteValue<Any?, V> {
    private var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // Captured before assignment so both callbacks see the previous value.
        val oldValue = this.value
        // A false result leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }
}
