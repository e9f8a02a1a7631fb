package app.core

object OptionalHandleFactory {
/**
 * Returns a new OptionalHandle when OptionalHandle.isAvailable() is true, and null otherwise.
 */
public fun createIfAvailable(): OptionalHandle? {
        return if (isAvailable()) OptionalHandle() else null
    }

    public fun isAvailable(): Boolean {
        return OptionalHandle.isAvailable()
    }
}
