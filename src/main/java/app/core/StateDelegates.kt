/*
 * Factories for property delegates: a VetoableProperty whose callback returns whether to accept a
 * change, an ObservableProperty with a Unit callback, and an EmptyDelegate.
 */
package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object StateDelegates {
    @Suppress("UNCHECKED_CAST")
    fun <T> observable(initialValue: T, onChange: (KProperty<*>, T, T) -> Boolean)
            : ReadWriteProperty<Any?, T> {
        // The callback is cast to Any? parameter types so VetoableProperty can take it; erasure
        // makes this cast unchecked.
        return VetoableProperty(initialValue, onChange as (KProperty<*>, Any?, Any?) -> Boolean) as ReadWriteProperty<Any?, T>
    }

    fun <T> observableUnit(initialValue: T, onChange: (KProperty<*>, T, T) -> Unit)
            : ReadWriteProperty<Any?, T> {
        return ObservableProperty(initialValue, onChange)
    }

    fun <T> emptyState(): ReadWriteProperty<Any?, T> {
        return EmptyDelegate()
    }
}
