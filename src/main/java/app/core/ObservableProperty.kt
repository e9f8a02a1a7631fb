package app.core

import kotlin.reflect.KProperty

/**
 * The delegate that StateDelegates.observableUnit hands out: after each change, onChange gets the
 * property with its old and new values.
 */
class ObservableProperty<T>(initialValue: T, private val onChange: (KProperty<*>, T, T) -> Unit) : ObservableProperty2<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChange(property, oldValue, newValue)
    }
}
