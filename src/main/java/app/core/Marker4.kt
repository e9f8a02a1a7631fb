/*
 * An empty interface with no members, which any class may implement.
 */
package app.core

interface Marker4
