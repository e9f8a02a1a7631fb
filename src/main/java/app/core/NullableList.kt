/*
 * Collection of Element that also offers indexed access returning a nullable Element.
 */
package app.core

interface NullableList : Collection<Element> {
    fun getItem(index: Int): Element?
}
