/*
 * Returns the pool's result() directly, with no extra handling.
 */
package app.core

object ResultUnwrapper {
    fun unwrapSource(pool: ConnectionPool): PooledResult {
        return pool.result()
    }
}
