/*
 * Counts flow elements, either all of them or only those that match a predicate, through
 * collectors that update a Counter set to zero first.
 */
package app.core

suspend fun <T> Flow<T>.countElements(): Int {
    val count = Counter()
    count.count = 0
    collect(CountingCollector(count))
    return count.count
}

suspend fun <T> Flow<T>.countWhere(predicate: suspend (T) -> Boolean): Int {
    val analyticsEvents = Counter()
    analyticsEvents.count = 0
    collect(SuspendInvoker(predicate, analyticsEvents))
    return analyticsEvents.count
}
