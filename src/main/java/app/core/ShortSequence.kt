/*
 * A marker interface that extends KMappedMarker and declares no members of its own.
 */
package app.core

import kotlin.jvm.internal.markers.KMappedMarker

interface ShortSequence : KMappedMarker
