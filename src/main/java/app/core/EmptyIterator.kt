/*
 * Single shared instance of Status with nothing added.
 */
package app.core

internal object EmptyIterator : Status()
