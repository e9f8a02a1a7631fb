/*
 * Each function makes a single call and returns its result unchanged. completeSet and
 * setWithCapacity are internal but marked @PublishedApi, so public inline functions may call them.
 */
package app.core

// Set helpers that delegate to SetFunctions and JvmSetFunctions.

public fun <T> optimizeReadOnlySet(set: Set<T>): Set<T> {
    return SetFunctions.optimizeReadOnlySet(set)
}

public fun <T> setOf(element: T): Set<T> {
    return JvmSetFunctions.setOf(element)
}

public fun <T> emptySet(): Set<T> = SetFunctions.emptySet()

@PublishedApi
@SinceKotlin("1.3")
internal fun <T> completeSet(set: Set<T>): Set<T> {
    return JvmSetFunctions.completeSet(set)
}

@PublishedApi
@SinceKotlin("1.3")
internal fun <T> setWithCapacity(capacity: Int): Set<T> {
    return JvmSetFunctions.setWithCapacity(capacity)
}

public fun <T> hashSetOf(vararg elements: T): HashSet<T> {
    // The spread operator passes the vararg array on as separate arguments.
    return SetFunctions.hashSetOf(*elements)
}
