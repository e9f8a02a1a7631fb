package app.core

import kotlin.jvm.JvmField

/**
 * Wraps an Element and prints it as Removed[value].
 */
class Removed(
    @JvmField
    val value: Element
) {
    override fun toString(): String = "Removed[$value]"
}
