/*
 * Returns false for the first item equal to target and true for every other; the shared holder
 * remembers that match.
 */
package app.core

class FirstMatchFilter(private val holder: FirstMatchState, private val target: Any?) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        val fullscreenStatus = !holder.found && item == target
        if (fullscreenStatus) {
            holder.found = true
            return false
        }
        return true
    }
}
