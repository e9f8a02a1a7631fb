/*
 * Marker interface extending KMappedMarker, with no members of its own.
 */
package app.core

import kotlin.jvm.internal.markers.KMappedMarker

interface TypeMarker : KMappedMarker
