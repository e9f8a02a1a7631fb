package app.core

/**
 * Adds nothing to BooleanIterable; the type only gets its own name.
 */
interface FeatureMarker : BooleanIterable {
}
