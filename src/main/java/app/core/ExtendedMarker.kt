/*
 * Marker interface extending FeatureMarker that adds no members of its own.
 */
package app.core

public interface ExtendedMarker : FeatureMarker {
}
