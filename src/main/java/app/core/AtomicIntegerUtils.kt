/*
 * Lets an AtomicInteger back a delegated Int property, reading with get() and writing with set().
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KProperty

operator fun AtomicInteger.getValue(thisRef: Any?, property: KProperty<*>): Int = get()

operator fun AtomicInteger.setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
    set(value)
}
