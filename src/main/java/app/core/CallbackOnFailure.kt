/*
 * IOException callback that ignores the exception and resumes func while holding the pool's
 * monitor.
 */
package app.core

import java.io.IOException

class CallbackOnFailure internal constructor(
    private val pool: ResourcePool,
    private val func: Resumable
) : (IOException) -> Unit {

    override fun invoke(p1: IOException) {
        synchronized(pool) {
            func.resume()
        }
    }
}
