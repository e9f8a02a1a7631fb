/*
 * An empty interface that declares no members and serves only as a type marker.
 */
package app.core

interface NavigationMarker {

}
