/*
 * An error callback that closes its owner whenever it receives a Throwable. The Throwable itself
 * is ignored.
 */
package app.core

class CloseHandler internal constructor(private val owner: Closer) : LambdaBase<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        this.onError(p1)
    }

    fun onError(it: Throwable) {
        owner.close()
    }
}
