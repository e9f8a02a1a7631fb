/*
 * Each call returns SessionHolder.keepAuthenticated for the held owner.
 */
package app.core

class OwnerFlagSupplier internal constructor(private val owner: SessionHolder) : () -> Boolean {
    override fun invoke(): Boolean = SessionHolder.keepAuthenticated(owner)
}
