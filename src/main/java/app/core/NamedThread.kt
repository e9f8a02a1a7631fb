package app.core

/**
 * A thread of a [PoolConfig] pool, under the name that [NamedThreadFactory] gives it.
 */
internal class NamedThread(val pool: PoolConfig, target: Runnable, name: String) : Thread(target, name)
