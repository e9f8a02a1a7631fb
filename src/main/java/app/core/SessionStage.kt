/*
 * Five stages declared in order, FIRST through FIFTH, carrying no data.
 */
package app.core

enum class SessionStage {
    FIRST,

    SECOND,

    THIRD,

    FOURTH,

    FIFTH
}
