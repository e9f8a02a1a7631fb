/*
 * A two-argument function that calls the delegate with an index and value purely for its effect,
 * then returns the same value unchanged.
 */
package app.core

public class IndexedInvoker internal constructor(private val delegate: BinaryFunction<Int, Any?, Any?>) : LambdaBase<Any?>(2), BinaryFunction<Int, Any?, Any?> {
    public fun invokeWithIndex(index: Int, value: Any?): Any? {
        delegate.invoke(index, value)
        return value
    }

    override fun invoke(index: Int, value: Any?): Any? {
        return invokeWithIndex(index, value)
    }
}
