package app.core

/**
 * Lambda that calls [Detachable.detach] on its owner whenever it is invoked.
 */
internal class CancelHandler2(
    private val owner: Detachable
) : LambdaBase<Unit>(1), (Throwable?) -> Unit {

    /**
     * The cause is ignored; every call detaches, including repeated ones.
     */
    fun onCancellation(cause: Throwable?) {
        owner.detach()
    }

    override fun invoke(p1: Throwable?) {
        onCancellation(p1)
    }
}
