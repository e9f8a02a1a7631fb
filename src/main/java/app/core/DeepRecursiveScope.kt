/*
 * Declares the sealed receiver type for deep-recursive function bodies. Recursion goes through the
 * suspending callRecursive or callDeep, and @RestrictsSuspension limits these bodies to suspending
 * only through members of this scope. The invoke extension is a compile error through its
 * deprecation level and throws if it is ever reached.
 */
package app.core

import kotlin.ExperimentalStdlibApi
import kotlin.ReplaceWith
import kotlin.SinceKotlin
import kotlin.coroutines.RestrictsSuspension

/**
 * Receiver of the body of a [DeepRecursiveFunction].
 */
@SinceKotlin("1.4")
@RestrictsSuspension
@ExperimentalStdlibApi
public sealed class DeepRecursiveScope<T, R> {

    /**
     * Suspends to call a different deep-recursive function with value and returns its result.
     */
    public abstract suspend fun <U, S> callDeep(function: DeepRecursiveFunction<U, S>, value: U): S

    public abstract suspend fun callRecursive(value: T): R

    /**
     * Always throws [UnsupportedOperationException].
     */
    @Deprecated(
        "'invoke' should not be called from DeepRecursiveScope. Use 'callRecursive' to do recursion " +
        "in the heap instead of the call stack.",
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("this.callRecursive(value)")
    )
    public operator fun DeepRecursiveFunction<*, *>.invoke(value: Any?): Nothing =
        throw UnsupportedOperationException("Should not be called from DeepRecursiveScope")
}
