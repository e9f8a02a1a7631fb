/*
 * Wraps a three-argument Kotlin lambda as a TriFunction, forwarding apply calls unchanged.
 */
package app.core

internal class Function3Adapter(
    private val delegate: (Any, Any, Any) -> Any
) : TriFunction<Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any): Any = delegate(t1, t2, t3)
}
