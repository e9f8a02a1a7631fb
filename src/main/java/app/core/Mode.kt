/*
 * Three modes; declaration order fixes their ordinals as 0, 1, 2.
 */
package app.core

enum class Mode {
    FIRST,

    SECOND,

    THIRD,

}
