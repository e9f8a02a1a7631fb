package app.core

/**
 * Marker interface that declares no members of its own.
 */
interface ShortSequence : KMappedMarker
