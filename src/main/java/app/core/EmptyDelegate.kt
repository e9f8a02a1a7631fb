package app.core

import kotlin.reflect.KProperty

/**
 * The delegate that StateDelegates.emptyState hands out: it holds no value until one is set, and a
 * read before that throws.
 */
class EmptyDelegate<T> : ReadWriteValue<Any?, T> {
    private var assigned = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!assigned) {
            throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        assigned = true
    }
}
