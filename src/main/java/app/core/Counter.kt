package app.core

/**
 * A mutable count that a loop or a collector raises in place.
 */
class Counter {
    @JvmField
    var count: Int = 0
}
