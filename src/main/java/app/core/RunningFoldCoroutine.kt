package app.core

import kotlin.sequences.SequenceScope

/**
 * Yields the running reduction of [source], passing each step's index to [operation].
 */
suspend fun <T> SequenceScope<T>.runningFoldCoroutine(
    source: Sequence<T>,
    operation: (index: Int, T, T) -> T
) {
    val iterator = source.iterator()
    if (!iterator.hasNext()) return

    var accumulator: T = iterator.next()
    // The first element is yielded unchanged, so operation first runs with index 1.
    yield(accumulator)

    var index = 1
    while (iterator.hasNext()) {
        // After Int.MAX_VALUE steps index wraps negative, which triggers the overflow check.
        val step = index++
        if (step < 0) IndexChecks.onIndexOverflow()

        accumulator = operation(step, accumulator, iterator.next())
        yield(accumulator)
    }
}
