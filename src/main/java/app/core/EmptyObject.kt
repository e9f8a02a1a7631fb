/*
 * Single shared instance of Event with nothing added.
 */
package app.core

internal object EmptyObject : Event()
