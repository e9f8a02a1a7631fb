package app.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * These accessors let an AtomicInteger back a property delegated with "by".
 */
fun AtomicInteger.getValue(): Int = get()

fun AtomicInteger.setValue(value: Int) {
    set(value)
}
