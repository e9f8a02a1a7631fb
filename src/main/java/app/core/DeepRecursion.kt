/*
 * Runs a DeepRecursiveFunction on a value through RecursiveCallRunner's loop; cachedValue holds a
 * successful COROUTINE_SUSPENDED result.
 */
package app.core

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

@ExperimentalStdlibApi
@SinceKotlin("1.4")
public fun <T, R> DeepRecursiveFunction<T, R>.callWith(value: T): R =
    RecursiveCallRunner<T, R>(block, value).runLoop()

private val cachedValue: Result<Any> = Result.success(COROUTINE_SUSPENDED)
