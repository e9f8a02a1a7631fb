package app.core

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Adds nothing to KMappedMarker; the type only gets its own name.
 */
interface FeatureMarker : KMappedMarker {
}
