package app.core

/**
 * Marker interface.
 */
interface SdkMarker
