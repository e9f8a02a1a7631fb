/*
 * Three ordered steps, with ordinals 0 for FIRST through 2 for THIRD.
 */
package app.core

public enum class Step {
    FIRST,
    SECOND,
    THIRD
}
