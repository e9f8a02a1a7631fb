package app.core

/**
 * Declares no members of its own beyond those of BooleanIterable.
 */
interface MarkerContract : BooleanIterable {
}
