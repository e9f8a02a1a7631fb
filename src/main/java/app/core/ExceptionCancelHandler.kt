/*
 * Whatever Throwable it gets, it removes the owner's node from the owner's queue.
 */
package app.core

class ExceptionCancelHandler internal constructor(
    @JvmField internal val owner: CancelTarget
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        owner.queue.remove(owner.node)
    }
}
