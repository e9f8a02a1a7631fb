/*
 * A single shared instance of AbstractEmptyBase, with nothing added to it.
 */
package app.core

object EmptyMarker: AbstractEmptyBase()
