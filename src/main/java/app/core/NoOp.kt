package app.core

/**
 * Shared instance for places that need a () -> Unit callback where nothing should happen.
 */
internal object NoOp : () -> Unit {
    fun doNothing() {}

    override fun invoke() = doNothing()
}
