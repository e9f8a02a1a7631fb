/*
 * Singleton Attributes whose label and string form both come from SystemTimeSource.
 */
package app.core

object DefaultAttributes : Attributes{

    private val delegate = SystemTimeSource

    override fun toString(): String = SystemTimeSource.toString()

    override val label: Label
        get() = delegate.label
}
