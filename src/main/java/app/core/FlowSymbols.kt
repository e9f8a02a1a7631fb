@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

/**
 * The flow operators' markers, the served ones: a null value kept in a cell, and the end of a flow.
 * They are compared by reference, so they never equal a real value.
 */
object Symbols {
    @JvmField
    val NULL: Any = kotlinx.coroutines.flow.internal.NULL

    @JvmField
    val DONE: Any = kotlinx.coroutines.flow.internal.DONE
}
