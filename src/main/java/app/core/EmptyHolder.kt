/*
 * Stateless singleton with no members, usable as a marker object.
 */
package app.core

object EmptyHolder
