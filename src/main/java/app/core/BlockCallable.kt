/*
 * Adapts a one-argument block to Callable, passing the stored AsyncContext each time call runs.
 */
package app.core

import java.util.concurrent.Callable

class BlockCallable internal constructor(
    private val block: (Any?) -> Unit,
    private val context: AsyncContext
) : Callable<Unit> {

    override fun call() {
        block(context)
    }
}
