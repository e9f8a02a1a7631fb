/*
 * Marker subtype that adds no members of its own.
 */
package app.core

interface SessionLike : Marker
