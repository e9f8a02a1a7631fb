package app.core

/**
 * Suspending receiver of values, used as the collector for DataFlow pipelines.
 */
interface Emitter2<T> {
    suspend fun emit(value: T)
}
