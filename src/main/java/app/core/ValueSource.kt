package app.core

/**
 * A source of values of T, each handed by a suspending call to the collector given to collect.
 */
interface ValueSource<out T> {
    suspend fun collect(collector: Emitter2<in T>)
}
