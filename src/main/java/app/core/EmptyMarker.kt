/*
 * Shared singleton MarkerBase built with a null argument.
 */
package app.core

object EmptyMarker : MarkerBase(null)
