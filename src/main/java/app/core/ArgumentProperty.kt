/*
 * Delegates a property to a fragment argument by key, returning defaultValue when arguments or the
 * value are null or a ClassCastException is thrown.
 */
package app.core

import androidx.fragment.app.Fragment

class ArgumentProperty<T>(private val key: String, private val defaultValue: T) : PropertyDelegate<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: kotlin.reflect.KProperty<*>) : T {
        return try {
            thisRef.arguments?.get(key) as? T ?: defaultValue
        } catch (e: ClassCastException) {
            defaultValue
        }
    }
}
