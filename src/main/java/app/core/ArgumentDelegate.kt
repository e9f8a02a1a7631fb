package app.core

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * A screen's argument under [key]: a fragment's arguments or an activity's intent extras. A missing
 * bundle, key or value, or one of another type, gives [defaultValue] (null when none is given).
 */
class ArgumentDelegate<T>(private val key: String, private val defaultValue: T) : PropertyDelegate<Any, T> {

    @Suppress("UNCHECKED_CAST")
    constructor(key: String) : this(key, null as T)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: kotlin.reflect.KProperty<*>): T {
        val arguments = when (thisRef) {
            is Fragment -> thisRef.arguments
            is Activity -> thisRef.intent?.extras
            else -> null
        }
        return try {
            arguments?.get(key) as? T ?: defaultValue
        } catch (e: ClassCastException) {
            defaultValue
        }
    }
}
