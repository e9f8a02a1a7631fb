/*
 * Single shared Event whose payload is null, typed as nullable Unit.
 */
package app.core

object EmptyEvent : Event<Unit?>(null)
