/*
 * Adapts a no-argument lambda into a one-argument function that ignores its argument.
 */
package app.core

class ArgumentDroppingFunction internal constructor(private val delegate: () -> Any?) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return delegate()
    }
}
