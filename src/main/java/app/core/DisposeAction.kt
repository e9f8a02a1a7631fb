/*
 * A DisposeHandle whose dispose runs the supplied action on every call.
 */
package app.core

class DisposeAction(private val action: () -> Unit) : DisposeHandle {
    override fun dispose() = action()
}
