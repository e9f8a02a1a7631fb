/*
 * Declares an empty singleton object with no members or state.
 */
package app.core

object NoOpHolder
