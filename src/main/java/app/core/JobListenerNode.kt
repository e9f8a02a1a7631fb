/*
 * A list node bound to a job; dispose casts the job to JobSupport and removes this node from it.
 */
package app.core

abstract class JobListenerNode<out J: Job>(
    @JvmField val job: J
) : ThrowableHandler2(), DisposableHandle, ListNodeMarker {

    override fun dispose() {
        (job as JobSupport).removeNode(this)
    }

    override val isInternal: Boolean get() = true
    override val listOrNull: NodeList? get() = null
}
