/*
 * Builds a retryWhen-style predicate that retries while shouldRetry accepts the cause and attempt
 * stays below maxAttempts.
 */
package app.core

internal fun <T> retryPredicate(
    maxAttempts: Int,
    shouldRetry: (Throwable) -> Boolean
): suspend FlowCollector<T>.(Throwable, Long) -> Boolean = { cause, attempt ->
    shouldRetry(cause) && attempt < maxAttempts
}
