/*
 * Linked node holding a value, whose dispose removes it from its list; subclasses save and restore
 * state.
 */
package app.core

import kotlin.jvm.JvmField

public abstract class ResumableNode(
    private val parent: ResumableHost?,
    @JvmField
    val value: Any?,
) : LinkedNode(), DisposableHandle {
    public abstract fun takeState(): Any?

    public abstract fun restoreState(state: Any)

    public final override fun dispose() {
        remove()
    }

}
