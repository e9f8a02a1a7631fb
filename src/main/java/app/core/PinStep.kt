package app.core

/**
 * Three constants, FIRST to THIRD, with ordinals 0 to 2 in declaration order.
 */
enum class PinStep {
    FIRST, SECOND, THIRD
}
