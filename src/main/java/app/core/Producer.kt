package app.core

/**
 * Produces a value of type V on each call.
 */
interface Producer<out V> {
    operator fun invoke(): V
}
