/*
 * Stateless singleton NavigationState with no members of its own.
 */
package app.core

object NavigationIdle : NavigationState()
