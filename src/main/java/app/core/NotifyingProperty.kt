package app.core

class NotifyingProperty(initialValue: Any?, private val onChange: ChangeListener) : ObservableProperty2(initialValue) {

    /**
     * Forwards every change, with its old and new values, to onChange.
     */
    override fun afterChange(property: PropertyInfo, oldValue: Any?, newValue: Any?) {
        onChange.onChanged(property, oldValue, newValue)
    }
}
