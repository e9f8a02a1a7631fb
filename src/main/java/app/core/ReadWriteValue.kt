package app.core

import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty

/**
 * Delegate contract for a writable property. getValue is re-declared from ReadOnlyProperty, and
 * setValue adds the write side.
 */
interface ReadWriteValue<T, V> : ReadOnlyProperty<T, V>, kotlin.properties.ReadWriteProperty<T, V> {

    /**
     * Returns a property value for a given object to be delegated.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    override operator fun getValue(thisRef: T, property: KProperty<*>): V
    /**
     * Sets a property value for a given object delegated.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    override operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

}
