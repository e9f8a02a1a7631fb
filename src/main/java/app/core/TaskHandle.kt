/*
 * Registration over SessionMarker that also reports whether it is active and can be cancelled.
 */
package app.core

interface TaskHandle : Registration<SessionMarker> {
    val isActive: Boolean
    fun cancel()
}
