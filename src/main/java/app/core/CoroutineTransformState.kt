package app.core

/**
 * Builds a collector block that emits the result of [transform]
 * applied to each received value.
 */
fun <T, R> CoroutineTransformState(transform: suspend (T) -> R): suspend Flow2<R>.(T) -> Unit = { value ->
  emit(transform(value))
}
